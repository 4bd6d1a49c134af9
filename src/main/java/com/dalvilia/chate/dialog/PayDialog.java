/*
 * Bottom sheet that lets the user pick a payment method and reports the choice through an
 * OnItemsClickListener: the m_wx_ll row reports 1 and the Alipay row reports 2, each then
 * dismissing, while the cancel text only dismisses. onCreate sizes the window to full width at the
 * bottom with the BottomAnimStyle animation. It also hides the m_wx_ll row when AdIdProvider says
 * WeChat is unsupported.
 */
package com.dalvilia.chate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvilia.chate.R;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.listener.OnItemsClickListener;

public class PayDialog extends Dialog {

    OnItemsClickListener listener;
    int mode;
    Context context;

    public PayDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);  //设置窗口弹出动画
            dialogWindow.setGravity(Gravity.BOTTOM);
        }

        // A row set to GONE cannot be tapped, so code 1 is reported only when WeChat is supported.
        View mWxLl = findViewById(R.id.m_wx_ll);
        if (AdIdProvider.getInstance(mWxLl.getContext()).isWxSupported()) {
            mWxLl.setVisibility(View.VISIBLE);
        }else {
            mWxLl.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.m_cancle_tv, R.id.m_alipay_ll, R.id.m_wx_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_wx_ll:
                listener.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_alipay_ll:
                listener.onItemsClick(2);
                dismiss();
                break;
            case R.id.m_cancle_tv:
                dismiss();
                break;
        }
    }

    /**
     * Must be set before a payment row is tapped, since onViewClicked calls the listener without a
     * null check.
     */
    public void setListener(OnItemsClickListener listener) {
        this.listener = listener;
    }
}
