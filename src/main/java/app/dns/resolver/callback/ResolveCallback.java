/*
 * Receives resolution results as a single map keyed by string once resolving finishes.
 */
package app.dns.resolver.callback;

import com.qiyukf.httpdns.h.a;

import java.util.Map;

public interface ResolveCallback {

    /**
     * 解析回调
     *
     * @param dnsResults 存放解析结果的字典
     */
    void onResolved(Map<String, a> dnsResults);
}
