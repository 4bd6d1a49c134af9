package com.dalvilia.chate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvilia.baseutils.toast.ToastUtil;
import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.network.bean.CouponInfos;
import com.dalvilia.chate.utils.Utils;

import org.json.JSONObject;

import butterknife.ButterKnife;
import cn.iwgang.countdownview.CountdownView;

/**
 * Buying VIP with a coupon: the coupon, the way to pay (WeChat or Alipay) and the agreement. The
 * order goes to the backend (code 1031), whose payment side answers unpaid.
 */
public class UseCouponDialog extends Dialog {
    CountdownView mCouponTimeTv;
    TextView mNameTv;
    TextView mEndtimeTv;
    TextView mPriceTv;
    TextView mDiscountTv;
    TextView mDiscountPriceTv;
    TextView mOldPriceTv;
    ImageView mWechatIv;
    ImageView mAlipayIv;
    ImageView mChoiceIv;
    TextView mXieyiTv;
    private final Activity activity;
    private final CouponInfos coupon;
    private int way = 1;
    private boolean agreed;

    public UseCouponDialog(Activity activity, CouponInfos coupon) {
        super(activity, R.style.DialogStyle);
        this.activity = activity;
        this.coupon = coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_use_coupon);
        ButterKnife.bind(this);
        mNameTv.setText(coupon.name);
        mEndtimeTv.setText("有效期至 " + coupon.endTime);
        mDiscountPriceTv.setText("¥" + coupon.price);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_wechat_ll:
            case R.id.m_alipay_ll:
                way = view.getId() == R.id.m_wechat_ll ? 1 : 2;
                mWechatIv.setImageResource(way == 1 ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
                mAlipayIv.setImageResource(way == 2 ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background);
                break;
            case R.id.m_agree_iv:
                agreed = !agreed;
                mChoiceIv.setImageResource(agreed ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                break;
            case R.id.m_xieyi_tv:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getUserStatementUrl())));
                break;
            case R.id.m_buy_tv:
                if (!agreed) {
                    ToastUtil.show(activity, "请先阅读并同意会员服务协议");
                    return;
                }
                AudioUtils.sendWithDefaultRetry(activity, "1031", "{\"plan\":\"" + coupon.name + "\",\"way\":" + way + ",\"coupon\":true}", new BackHandler.RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            ToastUtil.show(activity, new JSONObject(result).optString("descinfo"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        VipManager2.getInstance(activity).checkVip("coupon", null);
                        dismiss();
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtil.show(activity, message);
                    }
                });
                break;
        }
    }
}
