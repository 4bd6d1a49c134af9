package app.CollectionUtils.AckRequest;

public interface DatabaseApi {
    boolean isAvailable();

    void open();

    void close();

    boolean isReady();
}
