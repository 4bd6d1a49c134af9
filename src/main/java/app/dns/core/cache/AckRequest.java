package app.dns.core.cache;

import com.qiyukf.httpdns.client.Client;
import com.qiyukf.httpdns.config.BaseHostConfig;
import com.qiyukf.httpdns.config.HostListParcel;
import com.qiyukf.httpdns.model.HelloRequest;
import com.qiyukf.httpdns.net.http.request.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dns.cache.DnsCacheManager;
import app.httpdns.dns.options.ExecutorHelper;

/**
 * Runs the server list requests (their answer {"ipv4":[..],"ipv6":[..]} replaces the servers'
 * addresses), keeps the latest result per domain, and the hosts asked for while offline.
 */
public final class AckRequest {
    private static final AckRequest instance = new AckRequest();
    private final Map<String, HostListParcel> results = new ConcurrentHashMap<>();
    private final List<String> pending = new CopyOnWriteArrayList<>();

    public static AckRequest SCOPE_ALL() {
        return instance;
    }

    public void execute(final HttpRequest request) {
        if (request.getAddress() == null) {
            return;
        }
        ExecutorHelper.execute(() -> {
            Client answer = BaseHostConfig.get(request.getAddress(), request.getPath());
            if (answer.getPosition()) {
                try {
                    JSONObject json = new JSONObject(answer.SCOPE_ALL());
                    DnsCacheManager.ServerCacheManager.getInstance().update(strings(json.optJSONArray("ipv4")), strings(json.optJSONArray("ipv6")));
                } catch (Exception e) {
                    // not a server list: the addresses stay
                }
            }
        });
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public void getLength(HelloRequest request) {
        pending.addAll(request.getHosts());
    }

    public void getPosition(HostListParcel result) {
        if (result.getDomain() != null) {
            results.put(result.getDomain(), result);
        }
    }

    public HostListParcel getResult(String domain) {
        return results.get(domain);
    }

    public List<String> getPending() {
        return pending;
    }
}
