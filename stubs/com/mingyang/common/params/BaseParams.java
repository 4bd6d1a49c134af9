// Stand-in for com.mingyang.common.params.BaseParams (the maker's device registration SDK): the
// device and app facts sent when the app registers.
package com.mingyang.common.params;

public class BaseParams {
    public String appKey, channel, userId, sid, deviceId, platform, language, appVersion, deviceSummary,
            network, product, userAgent, extraA, extraB, extraC, trackId, secretKey, androidId, encodedAndroidId;

    public void setAppKey(String v) { appKey = v; }
    public void setChannel(String v) { channel = v; }
    public void setUserId(String v) { userId = v; }
    public void setSid(String v) { sid = v; }
    public void setDeviceId(String v) { deviceId = v; }
    public void setPlatform(String v) { platform = v; }
    public void setLanguage(String v) { language = v; }
    public void setAppVersion(String v) { appVersion = v; }
    public void setDeviceSummary(String v) { deviceSummary = v; }
    public void setNetwork(String v) { network = v; }
    public void setProduct(String v) { product = v; }
    public void setUserAgent(String v) { userAgent = v; }
    public void setExtraA(String v) { extraA = v; }
    public void setExtraB(String v) { extraB = v; }
    public void setExtraC(String v) { extraC = v; }
    public void setTrackId(String v) { trackId = v; }
    public void setSecretKey(String v) { secretKey = v; }
    public void setAndroidId(String v) { androidId = v; }
    public void setEncodedAndroidId(String v) { encodedAndroidId = v; }
}
