package com.qiyukf.httpdns.config;

import android.text.TextUtils;

import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.net.request.model.Request;
import com.qiyukf.httpdns.util.NetworkState;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dns.cache.DnsCacheManager;
import app.httpdns.dns.options.DnsOptions;

/**
 * A strategy of reaching the httpdns server: the address it names (a host name or a server ip,
 * ":80" for plain http, ":443" for https) and what it does when the server cannot be reached
 * (invalidate) or the answer is not the server's (preload: hijacking on plain http). A request goes
 * to the address the setting {@link DnsCacheManager#SETTING} names, over plain http, when it is set.
 */
public abstract class BaseHostConfig implements HttpDnsService {

    protected abstract String getHost();

    protected abstract String resolveHost(BaseTask task);

    protected abstract void preload(boolean report);

    protected abstract String getAddress(boolean report);

    /** The server could not be reached through this strategy. */
    protected void invalidate() {
    }

    private static boolean useHttp() {
        DnsOptions options = DnsCacheManager.getInstance().getOptions();
        return options != null && options.isUseHttp();
    }

    /** GET path from the address; a failure is a Client with code 0. */
    public static Client get(String address, String path) {
        String routed = DnsCacheManager.route(address);
        String scheme = !routed.equals(address) || address.endsWith(":80") ? "http" : "https";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(scheme + "://" + routed + path).openConnection();
            // routed through the setting: the address the code meant goes as the host asked for
            connection.setRequestProperty("X-Forwarded-Host", address);
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new Client(code, body.toString("UTF-8"));
        } catch (Exception e) {
            return new Client(0, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Resolves the parcel's hosts ("/d"): an unreachable server invalidates this strategy, an answer that is not the server's is hijacking. */
    protected final Client createDefaultClient(HostListParcel parcel) throws Exception {
        boolean http = useHttp();
        Client answer = get(getAddress(http), "/d?dn=" + TextUtils.join(",", parcel.getHosts()) + "&ip=" + parcel.isWeakNetwork());
        if (answer.getPosition() && HostListParcel.getPosition(answer.SCOPE_ALL(), null) == null) {
            preload(http);
            return new Client(502, answer.SCOPE_ALL());
        }
        if (!answer.getPosition()) {
            invalidate();
        }
        return answer;
    }

    /** The server list request ("/s") to the server address this strategy resolves. */
    protected final Request createDefaultRequest(BaseTask task) {
        String ip = resolveHost(task);
        if (ip == null) {
            return null;
        }
        task.setHostName(ip + (useHttp() ? ":80" : ":443"));
        return new Request(NetworkState.getNetworkType(), String.valueOf(System.currentTimeMillis()), task.getHostName(), task.getData());
    }
}
