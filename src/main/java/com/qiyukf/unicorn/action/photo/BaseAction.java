/*
 * Abstract base for panel actions. Each subclass implements execute and reaches the host's
 * activity, fragment and session id through the final getters, and it can build text or file
 * messages for that session. The host field is transient and is set only by setHost. It must
 * therefore be set, and set again after deserialization, before any getter that dereferences it
 * runs, or that call throws a NullPointerException. encodeRequestCode combines a caller-assigned
 * index with an 8-bit request code.
 */
package com.qiyukf.unicorn.action.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;

import java.io.File;
import java.io.Serializable;

import app.im.ui.panel.model.Call;

public abstract class BaseAction implements Serializable {
    private transient Call host;
    private int id;
    private int count;
    private String title;
    private String subtitle;

    /**
     * Transient, so it reads 0 after deserialization until setRequestCodeIndex assigns it again.
     */
    private transient int requestCodeIndex;

    /**
     * The second int is stored in count, not title, so getTitle returns null for actions built
     * this way.
     */
    public BaseAction(int icon, int title) {
        this.id = icon;
        this.count = title;
    }

    /**
     * The first argument becomes the subtitle and the second becomes the title.
     */
    public BaseAction(String string, String string2) {
        this.title = string2;
        this.subtitle = string;
    }

    public BaseAction(int icon, String title) {
        this.title = title;
        this.id = icon;
    }

    public final IMMessage listener(String option) {
        return UnicornMessageBuilder.createTextMessage(getSessionId(), option);
    }

    public final Fragment getFragment() {
        return host.fragment;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public final Activity getActivity() {
        return host.activity;
    }

    public int getType() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public int getColor() {
        return Color.parseColor("#333333");
    }

    public final IMMessage createFileMessage(File file) {
        return UnicornMessageBuilder.createMessage(getSessionId(), file, file.getName());
    }


    public void setHost(Call call) {
        this.host = call;
    }

    // Packs this action's index above the lower 8 bits of the request code
    protected final int encodeRequestCode(int requestCode) {
        // Only codes 0 to 255 pass this check; 256 or any negative value throws.
        if ((requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        }
        // For example, index 2 and code 5 give (3 << 8) + 5 = 773. The +1 keeps the result above
        // 255 even when the index is 0.
        return ((requestCodeIndex + 1) << 8) + (requestCode & 0xff);
    }

    public void setRequestCodeIndex(int i) {
        this.requestCodeIndex = i;
    }

    public abstract void execute();


    /**
     * The default ignores results; subclasses override it when they need them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    public final String getSessionId() {
        return host.sessionId;
    }
}
