package com.qiyukf.unicorn.chattheme;

import app.CollectionUtils.FileUtils.Model.Config.Call;
import app.CollectionUtils.FileUtils.Model.Config.Annotation.AbortableCallback;

/**
 * The getters keep their odd names: isEnable returns the tag and getForbiddenInterval returns the
 * url.
 */
public final class Session implements Call {

    @AbortableCallback("tag")
    private String tag;
    @AbortableCallback("url")
    private String url;

    public final String isEnable() {
        return tag;
    }

    public final String getForbiddenInterval() {
        return url;
    }

}
