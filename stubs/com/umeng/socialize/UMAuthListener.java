// Stand-in for com.umeng.socialize.UMAuthListener (Umeng share SDK): the outcome of a sign-in call.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
}
