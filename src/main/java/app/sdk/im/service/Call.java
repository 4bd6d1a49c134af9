package app.sdk.im.service;

/** The pending result a service task hands back; its users call nothing on it. */
public interface Call<T> {
}
