/*
 * Modal notice with two layouts chosen by dialogMode: mode 1 shows a fixed conduct notice with a
 * confirm button, and any other mode shows a violation warning whose text depends on
 * violationCount against the limit from AdIdProvider. Callers set the mode and count before the
 * first show, because onCreate reads them once when the dialog is built. ButterKnife wires the
 * views and clicks through NoticeDialog_ViewBinding. In mode 2 the button opens WeChat customer
 * service before dismissing; the close icon only dismisses.
 */
package com.dalvilia.chate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvilia.baseutils.util.ToastUtil;
import com.dalvilia.chate.R;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class NoticeDialog extends Dialog {

    @BindView(R.id.m_speak_iv)
    ImageView mSpeakIv;
    @BindView(R.id.m_notice_iv)
    ImageView mNoticeIv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_sure_tv)
    TextView mSureTv;
    /**
     * The default value 0 is not 1, so an unset mode falls into the violation layout.
     */
    int dialogMode;
    Context context;
    int violationCount;

    public NoticeDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);

        switch (dialogMode) {
            case 1:
                mSpeakIv.setVisibility(View.GONE);
                mNoticeIv.setImageResource(R.mipmap.icon_notice);
                mTipTv.setText("本平台始终拥护中国共产党的领导，坚持一个中国原则，坚决抵制任何反动言论，立志建设一个美好的网络环境，您如果在使用中出现不合规发言，平台将在提醒后采取强制封号措施，为了您能正常使用本平台对话，请您在使用中理智文明发言。");
                mSureTv.setText("确定");
                break;
            default:
                mSpeakIv.setVisibility(View.VISIBLE);
                mNoticeIv.setImageResource(R.mipmap.icon_speak_tip);
                // Below the limit the text states the limit; for example, with limit 3 and count 1
                // it warns that the account is banned after 3 violations. At or above the limit it
                // asks the user to contact customer service to lift the ban.
                if (violationCount < AdIdProvider.getInstance(context).getViolationLimit()) {
                    mTipTv.setText("您的账号存在违规，请注意违规" + AdIdProvider.getInstance(context).getViolationLimit() + "次后账号即将封禁。");
                }else {
                    mTipTv.setText("您的账号存在违规，请联系客服解封");
                }
                mSureTv.setText("联系客服");
                break;
        }
    }

    @OnClick({R.id.m_close_iv, R.id.m_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_sure_tv:
                // Only mode 2 launches customer service; in every other mode, including the
                // violation layout shown for mode 0, the button only dismisses.
                if (dialogMode == 2) {
                    //微信客服接口对接
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                    // Compares the installed WeChat API level against a fixed minimum; below it, a
                    // toast asks the user to install or update WeChat.
                    if (api.getWXAppSupportAPI() >= 671090490) {
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = "YOUR_CORP_ID";   // 企业ID
                        req.url ="https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                        api.sendReq(req);
                    } else {
                        ToastUtil.show(context, "请安装或更新到最新版微信!");
                    }
                }
                dismiss();
                break;
        }
    }

    public void setDialogMode(int dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void setViolationCount(int violationCount) {
        this.violationCount = violationCount;
    }
}
