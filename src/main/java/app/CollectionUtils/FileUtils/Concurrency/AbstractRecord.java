package app.CollectionUtils.FileUtils.Concurrency;

/**
 * A decoded response. The header gives its command id and status code; each record reads its
 * body by overriding the read method for the reader kind it uses.
 */
public abstract class AbstractRecord {
    private int commandId;
    private int statusCode;

    public final void setHeader(int commandId, int statusCode) {
        this.commandId = commandId;
        this.statusCode = statusCode;
    }

    public final int getCode() {
        return commandId;
    }

    public final int getCommandId() {
        return commandId;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final int readFlag() {
        return statusCode;
    }

    /**
     * Whether a response with a failed status still carries a body to read.
     */
    protected boolean checkState() {
        return false;
    }

    protected boolean validate() {
        return checkState();
    }

    public app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config execute(app.CollectionUtils.FileUtils.Protocol.Codec.Decoding.Config config) throws Exception {
        return null;
    }

    public app.CollectionUtils.FileUtils.protocol.wire.Packet.Config execute(app.CollectionUtils.FileUtils.protocol.wire.Packet.Config config) throws Exception {
        return null;
    }

    public app.CollectionUtils.FileUtils.protocol.codec.Wire.Reader create(app.CollectionUtils.FileUtils.protocol.codec.Wire.Reader config) throws Exception {
        return null;
    }

    public app.CollectionUtils.FileUtils.Wire.Codec.Reader.Config read(app.CollectionUtils.FileUtils.Wire.Codec.Reader.Config config) throws Exception {
        return null;
    }

    public app.CollectionUtils.FileUtils.Codec.Binary.Stream.Config read(app.CollectionUtils.FileUtils.Codec.Binary.Stream.Config config) throws Exception {
        return null;
    }

    public app.CollectionUtils.FileUtils.packet.marshal.Metadata.AttachmentType read(app.CollectionUtils.FileUtils.packet.marshal.Metadata.AttachmentType config) throws Exception {
        return null;
    }

    public app.CollectionUtils.FileUtils.Protocol.Data.Format.Config load(app.CollectionUtils.FileUtils.Protocol.Data.Format.Config config) throws Exception {
        return null;
    }
}
