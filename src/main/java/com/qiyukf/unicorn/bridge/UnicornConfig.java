/*
 * Serializable record of public mutable fields; the constructor sets only id, name and icon,
 * leaving the rest at defaults: null references, zero numbers and false flags.
 */
package com.qiyukf.unicorn.bridge;

import com.qiyukf.unicorn.form.FormField;
import com.qiyukf.unicorn.notify.message.ActionConfig;
import com.qiyukf.unicorn.notify.message.FloatConfig;

import java.io.Serializable;
import java.util.ArrayList;

public class UnicornConfig implements Serializable {
    public String id;
    public String name;
    public String icon;
    public ArrayList<ChatMessage2> items;
    public long introduce;
    public UnicornConfig(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }
    /**
     * No field here is transient, so Java serialization of this object requires each non-null
     * referenced object, such as cacheEntry, form or callback, to be serializable.
     */
    public CacheEntry cacheEntry;
    public int type;
    public FormField form;
    public boolean selected;
    public String prefix;
    public String text;
    public long subtitle;
    public boolean extension;
    public boolean enabled;
    /**
     * The explicit false matches the default, so checked and player start false like the other
     * flags.
     */
    public boolean checked = false; 
    public String url;
    public boolean player = false;
    public String path;
    public long size;
    public long sequence;
    public String filePath;
    public String title;
    public long ready;
    public AbortableCallback callback;
    public ActionConfig actionConfig;
    public String description;
    public long timestamp;
    public String channel;
    public String remark;
    public FloatConfig floatConfig;  
}
