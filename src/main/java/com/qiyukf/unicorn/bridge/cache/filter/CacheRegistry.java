/*
 * Static entry points that hand registrations to BaseTask: a factory, explicit key-to-view pairs,
 * view classes bound by which holder type they are assignable to, or many keys at once mapped to
 * DefaultViewHolder.
 */
package com.qiyukf.unicorn.bridge.cache.filter;

import com.qiyukf.unicorn.base.message.BaseCallback;
import com.qiyukf.unicorn.bridge.cache.filter.holder.CallHolder;
import com.qiyukf.unicorn.bridge.cache.filter.holder.CallbackHolder;
import com.qiyukf.unicorn.bridge.cache.filter.holder.TextHolder;
import com.qiyukf.unicorn.bridge.cache.filter.holder.TipHolder;
import com.qiyukf.unicorn.bridge.message.attachment.Call;

import app.im.sdk.msg.model.attachment.ApiResult;
import app.im.sdk.msg.model.constant.AttachmentType;
import app.im.ui.session.viewholder.BaseTask;
import app.im.ui.session.viewholder.DefaultViewHolder;
import app.message.audio.MsgViewHolderBase;

public class CacheRegistry {

    public static void registerFactory(FilterFactory factory) {
        BaseTask.register(factory);
    }

    public static void registerFilter(Class<? extends ApiResult> keyClass, Class<? extends MsgViewHolderBase> viewClass) {
        BaseTask.registerClass(keyClass, viewClass, true);
    }

    /**
     * Branches are tested in order and only the first match registers, so a class assignable to
     * several holder types is bound by the earliest; a class matching none registers nothing.
     * Example: a TipHolder subclass goes to AttachmentType.tip.
     */
    public static void bindFilter(Class<? extends MsgViewHolderBase> clazz) {
        if (TextHolder.class.isAssignableFrom(clazz)) {
            BaseTask.registerType(AttachmentType.text, clazz);
        } else if (TipHolder.class.isAssignableFrom(clazz)) {
            BaseTask.registerType(AttachmentType.tip, clazz);
        } else if (CallbackHolder.class.isAssignableFrom(clazz)) {
            BaseTask.registerClass(BaseCallback.class, clazz, true);
        } else if (CallHolder.class.isAssignableFrom(clazz)) {
            BaseTask.registerClass(Call.class, clazz, true);
        }
    }

    @SafeVarargs
    public static void registerAll(Class<? extends ApiResult>... classes) {
        // Passing no classes registers nothing.
        for (Class<? extends ApiResult> keyClass : classes) {
            // Unlike registerFilter and bindFilter, which pass true, each key here is registered
            // with false.
            BaseTask.registerClass(keyClass, DefaultViewHolder.class, false);
        }
    }

}
