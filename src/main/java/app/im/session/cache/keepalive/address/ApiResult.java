/*
 * Maps three address-family choices to the integer ids 0, 1 and 2 and to matching HighAvailable
 * constants, so a stored id can be turned back into a value with fromId.
 */
package app.im.session.cache.keepalive.address;

import com.qiyukf.nim.highavailable.HighAvailable;

public enum ApiResult {
    IPV4(0),
    IPV6(1),
    ANY(2);

    private int id;

    ApiResult(int id) {
        this.id = id;
    }

    // Unknown ids fall back to IPV4
    public static ApiResult fromId(int id) {
        // Linear scan over values(); for example, fromId(1) returns IPV6, while fromId(5) matches
        // nothing and drops to the fallback.
        for (ApiResult apiResult : ApiResult.values()) {
            if (apiResult.id == id) {
                return apiResult;
            }
        }
        return IPV4;
    }

    public final int getId() {
        return id;
    }

    /**
     * ANY has no specific family, so it maps to kUnknown.
     */
    public final HighAvailable.u5a61u9509u7aa6 toHighAvailable() {
        switch (this) {
            case IPV6:
                return HighAvailable.u5a61u9509u7aa6.kIPV6;
            case ANY:
                return HighAvailable.u5a61u9509u7aa6.kUnknown;
            case IPV4:
            default:
                return HighAvailable.u5a61u9509u7aa6.kIPV4;
        }
    }
}
