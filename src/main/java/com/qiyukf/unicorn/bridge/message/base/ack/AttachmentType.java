/*
 * Adapter that narrows MsgViewHolderBase's hooks to a smaller abstract API. The body layout comes
 * from getContentLayout, body setup calls initView, and content setup calls onBind. The base class
 * decides when these hooks run, so subclasses only supply layout, view lookup and binding. The
 * remaining overrides just delegate to the superclass.
 */
package com.qiyukf.unicorn.bridge.message.base.ack;

import android.content.Context;
import android.view.View;

import com.qiyukf.nimlib.sdk.msg.model.Message2;

public abstract class AttachmentType extends app.message.audio.MsgViewHolderBase {

    @Override
    protected final int getBodyLayoutId() {
        return getContentLayout();
    }

    /**
     * 获取内容布局文件
     */
    public abstract int getContentLayout();

    @Override
    protected final void setupBody() {
        initView();
    }

    /**
     * 初始化界面元素
     */
    public abstract void initView();

    @Override
    protected final void setupContent() {
        // The inherited setLevel and id fields are passed as onBind's message and context. So both
        // must already be set when the base class reaches content setup.
        onBind(setLevel, id);
    }

    /**
     * 绑定数据到视图上
     *
     * @param message 消息
     */
    public abstract void onBind(Message2 message, Context context);

    @Override
    protected <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    protected boolean isCenterContent() {
        return super.isCenterContent();
    }

    @Override
    protected int getLeftBackgroundRes() {
        return super.getLeftBackgroundRes();
    }

    @Override
    protected int getRightBackgroundRes() {
        return super.getRightBackgroundRes();
    }

    @Override
    protected boolean shouldShowBubble() {
        return super.shouldShowBubble();
    }

    @Override
    protected boolean shouldShowHead() {
        return super.shouldShowHead();
    }

    @Override
    protected void onContentClick() {
        super.onContentClick();
    }

    @Override
    protected boolean isShowStatus() {
        return super.isShowStatus();
    }
}
