/*
 * Creates TLS sockets to a server's IP address while using the host name from one
 * HttpsURLConnection's Host header for SNI and hostname checks. RequestSender.configIpRequest
 * installs it on that connection, and the connection calls the layering createSocket after its
 * plain socket is connected. That is the only overload that builds a socket. It keeps the plain
 * socket's address, opens a new SSL socket to it, restricts protocols, sets the server name, and
 * verifies the certificate against that name before returning.
 */
package com.qiyukf.unicorn.httpdns;

import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.logging.file.util.logging.Call;

/**
 * 重写SSLSocketFactory，并在其中实现SNI功能
 */
public final class SniSocketFactory extends SSLSocketFactory {

    // hostNameVerifier
    HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * The connection this factory was installed on; its Host request property is read on every
     * socket creation.
     */
    private HttpsURLConnection connection;

    /**
     * 持有连接，用于读取其Host请求头
     */
    public SniSocketFactory(HttpsURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public Socket createSocket() throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    /**
     * 自定义实现 创建SNI Socket
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {

        /**
         * 1. SNI域名置为Host头
         */
        String peerHost = connection.getRequestProperty("Host");
        if (peerHost == null) {
            // Without a Host header, the host argument passed in is used for SNI and verification.
            peerHost = host;
        }
        Call.info("HttpDnsTLSSniSocketFact", "customized createSocket. host= " + peerHost);

        // Only the peer address of the given socket is reused; it is closed when autoClose is set,
        // and a new connection is opened rather than layered on it.
        InetAddress address = s.getInetAddress();
        if (autoClose) {
            s.close();
        }

        /**
         * SNI
         */
        SSLCertificateSocketFactory sf = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);
        SSLSocket ssl = (SSLSocket) sf.createSocket(address, port);

        // Enables the protocols the socket supports except the obsolete SSLv3, TLSv1 and TLSv1.1.
        List<String> protocols = new ArrayList<>(Arrays.asList(ssl.getSupportedProtocols()));
        // For example, supported protocols SSLv3, TLSv1, TLSv1.1 and TLSv1.2 leave only TLSv1.2
        // enabled.
        protocols.removeAll(Arrays.asList("SSLv3", "TLSv1", "TLSv1.1"));
        ssl.setEnabledProtocols(protocols.toArray(new String[0]));

        // setHostname on SSLCertificateSocketFactory is used from API 17 up. Older releases look
        // for a setHostname method on the socket's runtime class by reflection, and if that fails
        // the handshake goes ahead without SNI.
        if (Build.VERSION.SDK_INT >= 17) {
            Call.info("HttpDnsTLSSniSocketFact", "Setting SNI hostname");
            sf.setHostname(ssl, peerHost);
        } else {
            Call.info("HttpDnsTLSSniSocketFact", "No documented SNI support on Android <4.2, trying with reflection");
            try {
                java.lang.reflect.Method setHostnameMethod = ssl.getClass().getMethod("setHostname", String.class);
                setHostnameMethod.invoke(ssl, peerHost);
            } catch (Exception e) {
                Call.error("HttpDnsTLSSniSocketFact", "SNI not useable", e);
            }
        }

        /**
         * verify hostname
         */
        SSLSession session = ssl.getSession();
        // getSession runs the handshake if it has not happened yet; a certificate that does not
        // match peerHost closes the socket and throws.
        if (!hostnameVerifier.verify(peerHost, session)) {
            ssl.close();
            throw new SSLPeerUnverifiedException("Cannot verify hostname: " + peerHost);
        }
        Call.info("HttpDnsTLSSniSocketFact", "Established= " + session.getProtocol());

        return ssl;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }
}
