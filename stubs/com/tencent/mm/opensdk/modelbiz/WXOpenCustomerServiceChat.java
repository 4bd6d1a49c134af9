// Stand-in for com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat (WeChat open SDK): the
// request that opens a WeChat customer-service chat.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXOpenCustomerServiceChat {
    public static class Req extends BaseReq {
        public String corpId;
        public String url;
    }
}
