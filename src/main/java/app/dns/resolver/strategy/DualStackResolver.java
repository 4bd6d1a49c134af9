/*
 * Lookup strategy that only fixes its state to IP_DUAL_STACK. Refresh and all other behaviour come
 * from BaseLookup.
 */
package app.dns.resolver.strategy;

import app.dns.common.pattern.factory.ObjectFactory;
import app.dns.common.pattern.singleton.Singleton;
import com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

/**
 *  IPv4 和 IPv6 解析请求
 */
public final class DualStackResolver extends BaseLookup {

    /**
     * The shared holder gets its instance from this factory, which builds a new DualStackResolver
     * whenever create is called.
     */
    public static final Singleton<Lookup> SCOPE_ALL =
            new Singleton<>(new ObjectFactory() {
                @Override
                public final Object create() {

                    return new DualStackResolver();
                }
            });

    /**
     * Each strategy class returns a different constant, so this value alone tells them apart.
     */
    @Override
    public final u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 getState() {

        return u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823.IP_DUAL_STACK;
    }
}
