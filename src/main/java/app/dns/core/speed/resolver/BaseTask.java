/*
 * Races the resolved addresses of a domain on a shared thread pool and writes the outcome back
 * into DomainCache. resolve turns the record's IPv4 and IPv6 lists into Call entries, choosing
 * which families to include from the current probe mode, and hands them to an AckRequest. On
 * success the returned Calls' IPs are written into the cached record. On failure the cached record
 * is flagged false, put back and saved through ResultStore. reset invalidates a domain and
 * replaces the pool under the same lock that guards starting a request, so the two never
 * interleave.
 */
package app.dns.core.speed.resolver;

import android.text.TextUtils;

import com.qiyukf.httpdns.h.a;
import com.qiyukf.httpdns.util.u8034u9c55;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dns.common.util.log.Logger;
import app.dns.cache.DomainCache;
import app.dns.core.store.ResultStore;

public class BaseTask {

    /**
     * volatile is required by the double-checked locking in getInstance so other threads never see
     * a partly built instance.
     */
    private static volatile BaseTask instance;

    AbortableCallback callback;

    static final String TAG = "\u6e8c\u930c\u5a73\u5137\u85d4\u582b\u6ef7\u9bfa\u94a0\u7e70\u9710\u5194";

    /**
     * Shared by reset and the request start in resolve; separate from the BaseTask.class monitor
     * used only for creating the instance.
     */
    private static final byte[] lock = new byte[1];

    private BaseTask() {
    }

    public static BaseTask getInstance(){
        if (instance == null){
            synchronized (BaseTask.class){
                if (instance == null){
                    instance = new BaseTask();
                }
            }
        }
        return instance;
    }

    /**
     * Fixed pool of ten threads; reset swaps in a fresh one, so always read this field under lock.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * A null list adds nothing; otherwise each address becomes one Call with the same domain and
     * ttl.
     */
    private static void addAddresses(List<Call> calls, String domain, List<String> ips, int ttl){
        if (ips == null) return;
        for (String ip : ips){
            calls.add(new Call(domain, ip, ttl));
        }
    }

    public final void reset(String domain){
        synchronized (lock){
            DomainCache.getInstance().invalidate(domain);
            if (executor != null){
                // shutdown lets already submitted tasks finish but rejects new ones, so later
                // requests need the replacement pool.
                executor.shutdown();
                executor = Executors.newFixedThreadPool(10);
            }
        }
    }

    /**
     * Races the resolved addresses of the domain and writes the results back to the domain cache.
     */
    public final void resolve(a result){
        if (result == null) return;
        final String domain = result.婡锉窦();
        List<String> ipv4s = result.玃軁快珙啧鑜牆畢();
        List<String> ipv6s = result.焅訖醅嵿篧倜禮();
        // Null lists count as zero so the sizes passed below are always defined.
        int ip4Count = ipv4s == null ? 0 : ipv4s.size();
        int ip6Count = ipv6s == null ? 0 : ipv6s.size();
        final List<Call> calls = new ArrayList<>();
        Logger logger = u8034u9c55.鼾觛项塘灅荩钭蘸烞愯堣;
        if (logger.isDebugEnabled()){
            logger.d("[" + TAG + "]SDK 内部跑马开始, domain  " + domain + "; ipv4s: " + ipv4s + "; ipv6s: " + ipv6s);
        }
        com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 probe = com.qiyukf.httpdns.j.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.婡锉窦().燜瓍摡鴇蔛鹯清弳垎蠙猱();
        // Only these three modes add Calls; any other value leaves calls empty, so the check below
        // returns early.
        switch (probe){
            case IP_DUAL_STACK:
                String ipStack = result.鋒旮劋臫癭噤噉供煰();
                int ttl = result.篙窧栃蓟资();
                result.棞佹掰檅嬚挋戸澀景鑯琿(ip4Count + ip6Count);
                // IPv6 addresses go first with ttl 0; IPv4 ones carry the record's ttl only when
                // ipStack is "ipv6" and an IPv6 address exists, e.g. 2 IPv6 plus 3 IPv4 with ttl
                // 60 gives five Calls, the last three carrying 60.
                addAddresses(calls, domain, ipv6s, 0);
                if (TextUtils.equals(ipStack, "ipv6") && ip6Count > 0){
                    addAddresses(calls, domain, ipv4s, ttl);
                } else {
                    addAddresses(calls, domain, ipv4s, 0);
                }
                break;
            case IPV4:
                result.棞佹掰檅嬚挋戸澀景鑯琿(ip4Count);
                addAddresses(calls, domain, ipv4s, 0);
                break;
            case IPV6:
                result.棞佹掰檅嬚挋戸澀景鑯琿(ip6Count);
                addAddresses(calls, domain, ipv6s, 0);
                break;
        }
        if (com.qiyukf.httpdns.util.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.鼾觛项塘灅荩钭蘸烞愯堣(calls)){
            if (logger.isDebugEnabled()){
                logger.d("[" + TAG + "]待探测 ip 数组为空");
            }
            return;
        }
        // Holding lock keeps reset from shutting down executor between reading it and starting the
        // request.
        synchronized (lock) {
            new AckRequest(calls, executor, new AckRequest.Callback() {

                @Override
                public void onSuccess(Call access, List<Call> list) {
                    // The record is looked up fresh from the cache rather than reused, and nothing
                    // is written when the cache has no record.
                    final String domain = access.getDomain();
                    DomainCache.getInstance();
                    a result = DomainCache.get(domain);
                    if (result != null) {
                        List<String> ips = null;
                        // Null Calls are skipped; a null or empty list ends up as an empty list,
                        // never null.
                        if (list != null && !list.isEmpty()){
                            ips = new ArrayList<>();
                            for (int i=0;i<list.size();i++){
                                Call c = list.get(i);
                                if (c == null) continue;
                                ips.add(c.getIp());
                            }
                        }
                        if (ips == null){
                            ips = Collections.emptyList();
                        }
                        result.棺寫嫈钹錛转萨雽劅赁托(ips);
                        DomainCache.getInstance().put(domain, result);
                    }
                }

                @Override
                public void onFailure(List<Call> list) {
                    Logger logger = u8034u9c55.鼾觛项塘灅荩钭蘸烞愯堣;
                    if (logger.isDebugEnabled()){
                        logger.d("[" + TAG + "]SDK 内部跑马结束, domain  " + domain + "; result : " + list);
                    }
                    DomainCache.getInstance();
                    // Uses the domain captured from resolve, since no winning Call is passed on
                    // failure.
                    a result = DomainCache.get(domain);
                    if (result != null) {
                        result.孎鉆衚攏藽讶(false);
                        DomainCache.getInstance().put(domain, result);
                        ResultStore.getInstance().save(result);
                    }
                    if (callback != null){
                        AbortableCallback abortableCallback = callback;
                    }
                }
            }).start();
        }
    }
}
