/*
 * Sends blocking HTTP requests over HttpURLConnection and returns the response body decoded as
 * UTF-8 text. Both request overloads follow the same path: createConnection sets the common
 * headers and timeouts, writeBody sends a JSON body if asked, then any status other than 200
 * becomes an IOException and readStream reads the body. The overload taking an IP address first
 * swaps the URL's host for that address. When the environment type is 0, configIpRequest then puts
 * the original host name into the Host header, which SniSocketFactory and the hostname verifier
 * read back.
 */
package com.qiyukf.unicorn.httpdns;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import app.core.ui.config.ServerEnvironment;
import app.logging.file.util.logging.Call;

public final class RequestSender {

    /**
     * Sends no body and does no host replacement; the HTTP verb still comes from the caller's
     * method argument.
     */
    public static String get(String url, String method, String version) throws IOException {
        return request(url, method, version, false, null);
    }

    public static String request(String url, String ipAddr, String method, String version, boolean post, String data) throws IOException {

        // If either argument is empty or the URL is malformed, the original URL is used unchanged;
        // otherwise the first match of host h is replaced by the address, keeping scheme, port and
        // path.
        String tempUrl = replaceUrlHost(url, ipAddr);

        HttpURLConnection connection = createConnection(tempUrl, method, version);
        addHeader(connection, "charset", "UTF-8");

        // The original url, not tempUrl, is passed here so that the Host header and the TLS server
        // name carry the real host name while the socket goes to the IP.
        if (ServerEnvironment.getEnvironmentType() == 0) {
            // 配置SNI的ip请求
            configIpRequest(url, connection);
        }

        if (post) {
            addHeader(connection, "Content-Type", "application/json");
            // When post is true, data must be non-null, and headers must already be set because
            // writeBody opens the output stream.
            writeBody(connection, data.getBytes());
        }

        // Only exactly 200 counts as success, so codes such as 204 or an unfollowed 302 also
        // throw.
        int resCode = connection.getResponseCode();
        if (resCode != HttpURLConnection.HTTP_OK) {
            Call.info("YsfHttpUtils", "query url use rescode= " + resCode);
            closeQuietly(connection.getErrorStream());
            connection.disconnect();
            throw new IOException("invalid response code");
        }

        InputStream inStream = connection.getInputStream();

        return readStream(inStream);
    }

    /**
     * Same flow as the IP overload, but it connects to url as given, with no SNI setup.
     */
    public static String request(String url, String method, String version, boolean post, String data) throws IOException {
        HttpURLConnection connection = createConnection(url, method, version);
        addHeader(connection, "charset", "UTF-8");

        if (post) {
            addHeader(connection, "Content-Type", "application/json");
            writeBody(connection, data.getBytes());
        }

        int resCode = connection.getResponseCode();
        if (resCode != HttpURLConnection.HTTP_OK) {
            Call.info("YsfHttpUtils", "query url failed= " + resCode);
            closeQuietly(connection.getErrorStream());
            connection.disconnect();
            throw new IOException("invalid response code");
        }

        InputStream inStream = connection.getInputStream();

        return readStream(inStream);
    }

    /**
     * Closing the DataOutputStream also closes the connection's output stream, which ends the
     * request body.
     */
    private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        OutputStream out = connection.getOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        try {
            dos.write(body);
            out.flush();
        } finally {
            closeQuietly(dos);
        }
    }

    private static String replaceUrlHost(String url, String ipAddr) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(ipAddr)) {
            return url;
        }

        try {
            String host = new URL(url).getHost();
            return url.replaceFirst(host, ipAddr);
        } catch (MalformedURLException e) {
            Call.warn("YsfHttpUtils", "replaceUrlHostToIp is exception path= " + url, e);
        }

        return url;
    }

    /**
     * Each call opens a fresh connection with 30-second connect and read timeouts and caching off.
     */
    private static HttpURLConnection createConnection(String url, String method, String version) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("User-Agent", "Qiyu-Android-" + version + "-V" + "10.7.0");
        conn.setRequestProperty("X-Client-Build", "172");
        conn.setRequestProperty("X-Client-OS", "android");
        conn.setReadTimeout(30 * 1000);
        conn.setConnectTimeout(30 * 1000);
        conn.setUseCaches(false);

        // Output is enabled only for the exact method "POST", so callers passing post=true must
        // also pass "POST" for writeBody to get an output stream.
        if ("POST".equals(conn.getRequestMethod())) {
            conn.setDoOutput(true);
            conn.setDoInput(true);
        }

        return conn;
    }

    private static HttpURLConnection configIpRequest(String originUrl, HttpURLConnection conn) {

        // Plain HTTP connections are returned without any of this setup.
        if (null == conn || !(conn instanceof HttpsURLConnection)) {
            return conn;
        }

        final HttpsURLConnection httpsConn = (HttpsURLConnection) conn;

        try {
            String host = new URL(originUrl).getHost();
            // The Host header carries the real host name to both SniSocketFactory and the verifier
            // below.
            addHeader(httpsConn, "Host", host);

            SSLSocketFactory sslFactory = new SniSocketFactory(httpsConn);
            httpsConn.setSSLSocketFactory(sslFactory);
            // Redirects are not followed, so a 3xx response reaches the non-200 check in request
            // and raises IOException.
            httpsConn.setInstanceFollowRedirects(false);

            httpsConn.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // The certificate is checked against the Host header rather than the IP in the
                    // URL, falling back to the URL's host only if no header is set.
                    String host = httpsConn.getRequestProperty("Host");
                    if (null == host) {
                        host = httpsConn.getURL().getHost();
                    }
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                }
            });
        } catch (Exception e) {
            // Setup errors are only logged; the connection is returned with whatever settings were
            // applied before the failure.
            Call.error("YsfHttpUtils", "configIpRequest is exception", e);
        }

        return conn;
    }

    private static void addHeader(HttpURLConnection connection, String key, String value) {
        // Empty or null values add no header.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            connection.addRequestProperty(key, value);
        }
    }

    /**
     * Reads the stream in 1 KB chunks and decodes it as UTF-8. It returns null for a null stream
     * or on a logged read or decode error, and closes both streams in the finally block.
     */
    private static String readStream(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return new String(bos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            Call.error("YsfHttpUtils", "buildString is error", e);
        } finally {
            closeQuietly(is);
            closeQuietly(bos);
        }

        return null;
    }

    /**
     * Close errors are printed and swallowed so that cleanup does not replace the result or
     * exception already in flight.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
