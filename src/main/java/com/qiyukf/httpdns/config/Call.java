package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.model.NetworkProbe;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import app.httpdns.dns.options.ExecutorHelper;

/**
 * The network probe: finds the IP stack of the interfaces that are up (IPv4, IPv6, both) off the
 * calling thread and hands it to its callback; no address at all is a failed probe.
 */
final class Call {
    interface Callback {
        void onProbeResult(NetworkProbe result);
    }

    private final Callback callback;

    Call(Callback callback) {
        this.callback = callback;
    }

    void execute() {
        ExecutorHelper.execute(() -> callback.onProbeResult(probe()));
    }

    static NetworkProbe probe() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!network.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    v4 |= address instanceof Inet4Address && !address.isLoopbackAddress();
                    v6 |= address instanceof Inet6Address && !address.isLinkLocalAddress() && !address.isLoopbackAddress();
                }
            }
        } catch (Exception e) {
            return NetworkProbe.FAILED;
        }
        return v4 && v6 ? NetworkProbe.IP_DUAL_STACK : v4 ? NetworkProbe.IPV4 : v6 ? NetworkProbe.IPV6 : NetworkProbe.FAILED;
    }
}
