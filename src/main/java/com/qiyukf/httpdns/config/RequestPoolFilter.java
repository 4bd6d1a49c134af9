/*
 * Last chain step: it throttles each host so that it passes at most once per 12-second window, and
 * records when it passed. It never calls chain.proceed, so its list is the chain's final result.
 * onUpdate, reached through HostFilterChain.dispatch, forgets the given hosts so they pass on the
 * next run.
 */
package com.qiyukf.httpdns.config;

import com.qiyukf.httpdns.util.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;
import com.qiyukf.httpdns.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestPoolFilter implements HostFilterStep {

    /**
     * Maps each host to the time in milliseconds of its last pass; intercept and onUpdate both
     * lock on this map.
     */
    private final Map<String, Long> lastRequestTimes = new HashMap<String, Long>();

    private List<String> filterByTime(FilterChain<List<String>, List<String>> chain) throws Exception {
        List<String> hosts = chain.getInput();

        List<String> uncachedHosts = new ArrayList<String>();
        synchronized (lastRequestTimes) {
            for (String host : hosts) {
                long currentTime = System.currentTimeMillis();
                // A host seen for the first time always passes, and its time is stored.
                if (!lastRequestTimes.containsKey(host)) {
                    lastRequestTimes.put(host, currentTime);
                    uncachedHosts.add(host);
                    continue;
                }

                // Example: a host passed at 1000 and is seen again at 12999; 11999 < 12000, so it
                // is skipped and keeps its stored time. At 13000 it passes and the time is reset.
                // The window counts from the last pass, not the last attempt.
                if ((currentTime - lastRequestTimes.get(host)) < (12 * 1000)) {
                    continue;
                }
                lastRequestTimes.put(host, currentTime);
                uncachedHosts.add(host);
            }
        }

        if (Logger.SCOPE_ALL.isEnabled()) {
            Logger.SCOPE_ALL.debug("[RequestPoolFilter]after filter : " + uncachedHosts);
        }
        return uncachedHosts;
    }

    @Override
    public final List<String> intercept(FilterChain<List<String>, List<String>> chain) throws Exception {
        return filterByTime(chain);
    }


    @Override
    public final void onUpdate(List<String> hosts) throws Exception {
        if(u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.鼾觛项塘灅荩钭蘸烞愯堣(hosts)) {
            return;
        }
        synchronized (lastRequestTimes) {
            for (String host : hosts) {
                // Removing a host that is not in the map does nothing.
                lastRequestTimes.remove(host);
            }
        }

    }
}
