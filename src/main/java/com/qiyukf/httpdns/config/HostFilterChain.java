/*
 * A lazily created singleton chain that runs host lists through four steps in the order they are
 * added. dispatch does not run the chain. It hands the hosts to every step's onUpdate, and of the
 * shown steps only RequestPoolFilter acts on that, by clearing its throttle times.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.util.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

import java.util.List;

public class HostFilterChain extends InterceptorChain<List<String>, List<String>> {

    private static volatile HostFilterChain instance;

    public static HostFilterChain getInstance() {
        // Double-checked locking: the volatile field makes other threads see only a fully
        // constructed chain.
        if (instance == null) {
            synchronized (HostFilterChain.class) {
                if (instance == null) {
                    instance = new HostFilterChain();
                }
            }
        }
        return instance;
    }

    /**
     * The order matters: the global gate runs first, and the throttle runs last, so it records
     * only hosts that survived every earlier step.
     */
    private HostFilterChain() {
        add(new PreconditionsFilter());
        add(new InvalidHostFilter());
        add(new CacheHitFilter());
        add(new RequestPoolFilter());
    }

    public final void dispatch(List<String> hosts) throws Exception {
        if(u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.鼾觛项塘灅荩钭蘸烞愯堣(hosts)) {
            return;
        }

        // The cast throws ClassCastException if any filter added is not a HostFilterStep; the
        // constructor adds only those.
        for (Filter<List<String>, List<String>> step : getFilters()) {
            ((HostFilterStep) step).onUpdate(hosts);
        }

    }
}
