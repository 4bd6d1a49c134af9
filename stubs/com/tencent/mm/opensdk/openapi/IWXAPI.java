// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI (WeChat open SDK).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** The WeChat API level installed; 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);
}
