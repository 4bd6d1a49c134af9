package app.dns.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.dns.resolver.callback.Token;
import app.httpdns.dns.options.DnsOptions;
import app.httpdns.dns.options.ServerAddresses;

/**
 * The httpdns module's state: its options and context once initialised, and the task executor the
 * server requests run under. Every address the code names (the resolver's host name, a server
 * ip:port) is reached through the setting {@link #SETTING} ("host:port" on this machine) when set.
 */
public final class DnsCacheManager {
    public static final String SETTING = "qiyu.httpdns";
    private static final DnsCacheManager instance = new DnsCacheManager();
    private DnsOptions options;
    private Context context;
    private final app.dns.cache.TaskExecutor executor = new app.dns.cache.TaskExecutor();

    /** What runs the server requests. */
    public interface TaskExecutor extends Token {
    }

    public static DnsCacheManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context, DnsOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public boolean isInitialized() {
        return options != null;
    }

    public DnsOptions getOptions() {
        return options;
    }

    public Context getContext() {
        return context;
    }

    public Token getExecutor() {
        return executor;
    }

    /** The address a request really goes to: the setting's, else the one named. */
    public static String route(String address) {
        String setting = System.getProperty(SETTING);
        return setting != null && !setting.isEmpty() ? setting : address;
    }

    /** The httpdns servers' addresses: the built-in ones until the server list answers. */
    public static final class ServerCacheManager {
        private static final ServerCacheManager instance = new ServerCacheManager();
        private final Random random = new Random();
        private List<String> ipv4 = new ArrayList<>(Arrays.asList(ServerAddresses.IPV4_ADDRESSES));
        private List<String> ipv6 = new ArrayList<>(Arrays.asList(ServerAddresses.IPV6_ADDRESSES));

        public static ServerCacheManager getInstance() {
            return instance;
        }

        public synchronized void update(List<String> ipv4, List<String> ipv6) {
            if (!ipv4.isEmpty()) {
                this.ipv4 = ipv4;
            }
            if (!ipv6.isEmpty()) {
                this.ipv6 = ipv6;
            }
        }

        /** A server address of the given family, at random. */
        public synchronized String getRandomIp(boolean v6) {
            List<String> list = v6 ? ipv6 : ipv4;
            return list.isEmpty() ? null : list.get(random.nextInt(list.size()));
        }

        /** The first server address of the family that is not the given one (the one last used). */
        public synchronized String getServerIpExcluding(boolean v6, String excluded) {
            for (String ip : v6 ? ipv6 : ipv4) {
                if (!ip.equals(excluded)) {
                    return ip;
                }
            }
            return getRandomIp(v6);
        }
    }
}
