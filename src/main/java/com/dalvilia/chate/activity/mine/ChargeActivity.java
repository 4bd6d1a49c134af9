package com.dalvilia.chate.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilia.baseutils.toast.ToastUtil;
import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.baseutils.widget.GridViewForScrollView;
import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.clipboard.VipManager2;
import com.dalvilia.chate.dialog.PayDialog;
import com.dalvilia.chate.dialog.UseCouponDialog;
import com.dalvilia.chate.network.bean.CouponInfos;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.CommonSetting;
import com.dalvilia.chate.utils.SPUtils;
import com.dalvilia.chate.utils.Utils;
import com.google.gson.Gson;

import org.json.JSONObject;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

/**
 * The VIP plans. Paying picks WeChat or Alipay (PayDialog) and places the order with the
 * backend (code 1031); the VIP state is then asked for again. Extra "index" 1 selects the SVIP plan.
 */
public class ChargeActivity extends BaseActivity {
    private static final String[] PLANS = {"月度会员", "年度会员", "超级会员"};

    LinearLayout mRootLl;
    TextView mTitleTv;
    ImageView mBackIV;
    GridViewForScrollView mVipGv;
    LinearLayout mCouponLl;
    CountdownView mCouponTimeTv;
    TextView mCouponPriceTv;
    TextView mCouponNameTv;
    BGABanner mBGABanner;
    TextView mTipTv;
    GradientView mPayBtn;
    ImageView mAgreeIv;
    TextView mXieyiTv;
    RecyclerView memberBenefitsList;
    private boolean agreed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initData() {
        mTitleTv.setText("开通会员");
        mVipGv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, PLANS));
        mVipGv.setItemChecked(getIntent().getIntExtra("index", 0) == 1 ? 2 : 0, true);
        // A coupon the user holds (kept as JSON under "vip_coupon") is offered for buying.
        String json = (String) SPUtils.get("vip_coupon", "");
        CouponInfos coupon = json.isEmpty() ? null : new Gson().fromJson(json, CouponInfos.class);
        mCouponLl.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        if (coupon != null) {
            mCouponNameTv.setText(coupon.name);
            mCouponPriceTv.setText("¥" + coupon.price);
            mCouponLl.setOnClickListener(v -> new UseCouponDialog(this, coupon).show());
        }
        showState();
    }

    private void showState() {
        mTipTv.setText(VipManager.getInstance(this).isVip()
                ? "会员有效期至 " + CommonSetting.instance().getVipEndTime() : "您还不是会员，开通后不限次数使用全部功能");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_agree_iv:
                agreed = !agreed;
                mAgreeIv.setImageResource(agreed ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                break;
            case R.id.m_xieyi_tv:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getUserStatementUrl())));
                break;
            case R.id.pay_btn:
                if (!agreed) {
                    ToastUtil.show(this, "请先阅读并同意会员服务协议");
                } else if (!UserBizInfo.instance().isValid()) {
                    Utils.goLogin(this);
                } else {
                    PayDialog dialog = new PayDialog(this);
                    dialog.setListener(way -> pay(way));
                    dialog.show();
                }
                break;
        }
    }

    /** Places the order; the payment side of this build answers unpaid. */
    private void pay(int way) {
        String plan = PLANS[Math.max(0, mVipGv.getCheckedItemPosition())];
        showLoading("支付中...");
        AudioUtils.sendWithDefaultRetry(this, "1031", "{\"plan\":\"" + plan + "\",\"way\":" + way + "}", new BackHandler.RequestCallback() {
            @Override
            public void onSuccess(String result) {
                dismissLoading();
                try {
                    ToastUtil.show(ChargeActivity.this, new JSONObject(result).optString("descinfo"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VipManager2.getInstance(ChargeActivity.this).checkVip("pay", null);
                showState();
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                ToastUtil.show(ChargeActivity.this, message);
            }
        });
    }
}
