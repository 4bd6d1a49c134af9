/*
 * Shows a consent screen. initData fills in a greeting, a line with two tappable links and the
 * permission statement, then wires up the two buttons. The link spans open HelpActivity web pages
 * for the privacy policy and the user terms, and the same privacySpan object is attached in both
 * texts. Leaving the screen posts a PlaybackData on the RxBus "refresh" tag, then finishes the
 * activity. Only the confirm button posts "agree_xieyi"; cancel and back both post "refuse_xieyi".
 * What happens next is up to the subscriber.
 */
package com.dalvilia.chate.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.HelpActivity;
import com.dalvilia.chate.event.PlaybackData;
import com.dalvilia.chate.utils.Utils;

public class StatementActivity extends BaseActivity implements View.OnClickListener {

    TextView cancelTv, sureTv, contentTv, xieyiTv, nameTv;
    /**
     * Opens the privacy policy page with the app name in front of the page title. This one span
     * object is used by both spannable texts built in initData.
     */
    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.openWebPage(StatementActivity.this,StatementActivity.this.getString(R.string.app_name) + "隐私政策",Utils.getPricacyUrl());
        }
    };
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            HelpActivity.openWebPage(StatementActivity.this, "用户服务条款",Utils.getUserStatementUrl());
        }
    };

    /**
     * Back is treated the same as the cancel button, so the subscriber always gets an answer
     * before the screen closes.
     */
    @Override
    public void onBackPressed() {
        RxBus.get().post("refresh", new PlaybackData("refuse_xieyi"));
        finish();

    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm differ only in the payload posted; both finish the activity right
        // after posting.
        switch (v.getId()) {
            case R.id.m_cancle_tv:
                RxBus.get().post("refresh", new PlaybackData("refuse_xieyi"));
                finish();
                break;
            case R.id.m_sure_tv:
                RxBus.get().post("refresh", new PlaybackData("agree_xieyi"));
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    protected void initData() {
        nameTv = findViewById(R.id.m_name_tv);
        xieyiTv = findViewById(R.id.m_xieyi_tv);
        cancelTv = findViewById(R.id.m_cancle_tv);
        sureTv = findViewById(R.id.m_sure_tv);
        contentTv = findViewById(R.id.m_content_tv);
        nameTv.setText("感谢您使用" + getString(R.string.app_name));
        // The span offsets below are fixed character indices into this exact string, so any change
        // to the wording means recounting them.
        String xieyiContent = new String("您可通过阅读完整的《隐私政策》及《用户协议》了解详情。");
        SpannableStringBuilder builder = new SpannableStringBuilder(xieyiContent);
        ForegroundColorSpan privacySpanTv = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Indices 9 to 15 cover the first 《》 pair: 《 at 9, the four title characters at 10 to 13
        // and 》 at 14, with the end index exclusive.
        builder.setSpan(privacySpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpanTv, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan userAgreementSpanTv = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // Index 15 is the 及 between the two titles, so the second link runs from its 《 at 16
        // through its 》 at 21, with 22 as the exclusive end.
        builder.setSpan(userAgreementSpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userAgreementSpanTv, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans are drawn in color but taps on them do
        // nothing.
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiTv.setText(builder);

        String statement = new String("     1.存储-用于缓存发音人、作品、示例等数据，获取本地音频相关信息用于添加作品背景音乐。\n" +
                "    2.设备信息-用于获取IP地址、Wi-Fi、MAC地址、国际移动设备识别码(IMEI)、国际移动用户识别码(IMSI)、唯一设备识别码（Android ID/IDFA/OPENUDID/GUID/ICCID）、设备序列号（MEID）、产品序列号（SN码）、SIM卡信息等设备识别符以判断用户身份、用于帮助app统计线上崩溃和机型信息。\n" +
                "    3.相机-用于作品导出到电脑/U盘，及拍照朗读等功能。\n" +
                "    4.获取手机软件安装列表-使用第三方登录或进行作品分享，支付时，需识别是否安装相应软件，以调起该软件进行登录授权、分享、支付。\n" +
                "    5.其它权限请查看隐私政策详情。");

        SpannableStringBuilder builderStp = new SpannableStringBuilder(statement);
        // The offsets are counted from the end. The string ends in 隐私政策详情。, so length-7 is the
        // first of the four title characters and length-3 (详) is the exclusive end. Changing the
        // tail of the last line shifts this range.
        ForegroundColorSpan privacySpanTvStp = new ForegroundColorSpan(Color.parseColor("#FF3661"));
        // links the "隐私政策" near the end of the last line
        builderStp.setSpan(privacySpan, statement.length()-7, statement.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builderStp.setSpan(privacySpanTvStp, statement.length()-7, statement.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(builderStp);

        sureTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }
}
