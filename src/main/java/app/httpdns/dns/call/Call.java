package app.httpdns.dns.call;

/**
 * Sends an httpdns query: a GET of the url, giving the response body.
 */
public interface Call {

    String request(String url, int timeoutMillis) throws Exception;
}
