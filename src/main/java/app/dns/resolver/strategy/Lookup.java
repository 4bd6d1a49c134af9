/*
 * Contract for resolver strategies: each reports one fixed state constant and offers a refresh
 * operation.
 */
package app.dns.resolver.strategy;

import com.qiyukf.httpdns.h.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823;

public interface Lookup {

    /**
     * 当前解析策略对应的类型
     *
     * @return {@link u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823}
     */
    u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823 getState();

    /**
     * None of the shown strategy classes override this, so BaseLookup supplies it.
     */
    void refresh();
}
