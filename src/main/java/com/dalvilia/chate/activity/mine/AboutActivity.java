/*
 * Builds the About screen: initData fills in the title, status bar, version text and back-arrow
 * tint, and shows or hides the publicity row based on AppConstants.cachedValueD. Every tappable
 * row goes through onViewClicked, which opens another screen, shows a help page with a URL from
 * Utils, finishes, or shows a toast. Tapping the logo three times within one second shows the app
 * channel, tracked by a sliding window of timestamps in clickTimes. The static helpers
 * launchMarket and isPackageInstalled open a store detail page for a package and check whether a
 * package is installed.
 */
package com.dalvilia.chate.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvilia.baseutils.BaseUtils.ToastUtil;
import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BaseActivity;
import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.personal.PersonalActivity;
import com.dalvilia.chate.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    ImageView mBackIV;
    @BindView(R.id.m_version_num_tv)
    TextView mVersionNumTv;
    @BindView(R.id.m_company_tv)
    TextView mCompanyTv;
    @BindView(R.id.m_publicity_ll)
    LinearLayout mPublicityLl;
    /**
     * MAX_CLICKS is both the number of logo taps required and the starting length of clickTimes,
     * whose slots start at zero so the oldest one reads 0 until that many taps have happened.
     */
    final int MAX_CLICKS = 3;
    long[] clickTimes = new long[MAX_CLICKS];

    @Override
    protected void initData() {
        mTitleTv.setText("关于");
        Utils.setStatusBar(this, mRootLl);
        mVersionNumTv.setText("版本号：" + Utils.getVersionName());
        // The publicity row shows only when cachedValueD equals this exact, case-sensitive
        // literal; any other value hides it with GONE, so it also takes no layout space.
        if (AppConstants.cachedValueD.equals("oppo")) {
            mPublicityLl.setVisibility(View.VISIBLE);
        } else {
            mPublicityLl.setVisibility(View.GONE);
        }
        // MULTIPLY multiplies the arrow's pixels by title_color, so white areas take on the title
        // colour while dark and transparent pixels keep their look.
        mBackIV.setImageTintMode(PorterDuff.Mode.MULTIPLY);
        mBackIV.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.title_color)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @OnClick({R.id.logo, R.id.m_personal_ll, R.id.m_log_ll, R.id.m_version_ll, R.id.m_back_iv,
            R.id.m_contact_ll, R.id.m_eva_ll, R.id.m_publicity_ll, R.id.m_privacy_ll,
            R.id.m_user_statement_ll
    })
    public void onViewClicked(View view) {
        // These ten ids are the views AboutActivity_ViewBinding attaches listeners to; the default
        // branch does nothing.
        switch (view.getId()) {
            case R.id.m_publicity_ll:
                startActivity(new Intent(this, PublicityActivity.class));
                break;
            case R.id.m_user_statement_ll:
                HelpActivity.showHelp(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_eva_ll:
                startActivity(new Intent(this, EvaActivity.class));
                break;
            case R.id.m_contact_ll:
                startActivity(new Intent(this, ContactActivity.class));
                break;
            // The logo does not navigate; each tap is only recorded, and the channel toast appears
            // once MAX_CLICKS taps fall within 1000 ms.
            case R.id.logo:
                checkMultiClick(MAX_CLICKS, 1000);
                break;
            case R.id.m_log_ll:
                Intent intent = new Intent();
                intent.setClass(AboutActivity.this, LogActivity.class);
                startActivity(intent);
                break;
            case R.id.m_privacy_ll:
                HelpActivity.showHelp(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
            case R.id.m_personal_ll:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            // The version row only tells the user to update from an app market; it does not open a
            // store itself.
            case R.id.m_version_ll:
                ToastUtil.NO_TAG(this, "请到应用市场下载最新版!");
                break;
            default:
                break;
        }
    }

    // Shows the app channel once the last clicks all fall within the given time window
    private void checkMultiClick(int count, long time) {
        // Shift every timestamp one slot left, dropping the oldest, then store the newest in the
        // last slot. With taps at uptime 5000, 5400 and 5800 ms the array becomes [5000, 5400,
        // 5800], and 5000 >= 5800 - 1000 = 4800, so the toast shows.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // Had the oldest tap been 4700 instead, 4700 < 4800 fails and nothing shows until a later
        // tap moves the window into range.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - time)) {
            // Resetting to zeros means the next toast needs count fresh taps rather than one more;
            // from here on the array length is count, and the shift above follows that length.
            clickTimes = new long[count];
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Probes a fixed list of store packages in order and opens this app's detail page in the first
     * one found installed; if none is installed nothing happens. Each probe calls
     * isPackageInstalled, which fetches the whole installed-package list again.
     */
    private void openAppMarket() {
        if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) { //应用宝
            launchMarket(this, "com.dalvilia.chate", "com.tencent.android.qqdownloader");
        } else if (isPackageInstalled(this, "com.huawei.appmarket")) { //华为
            launchMarket(this, "com.dalvilia.chate", "com.huawei.appmarket");
        } else if (isPackageInstalled(this, "com.bbk.appstore")) { //vivo
            launchMarket(this, "com.dalvilia.chate", "com.bbk.appstore");
        } else if (isPackageInstalled(this, "com.oppo.market")) { //oppo
            launchMarket(this, "com.dalvilia.chate", "com.oppo.market");
        } else if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) { //三星
            launchMarket(this, "com.dalvilia.chate", "com.sec.android.app.samsungapps");
        } else if (isPackageInstalled(this, "com.xiaomi.market")) { //小米
            launchMarket(this, "com.dalvilia.chate", "com.xiaomi.market");
        } else if (isPackageInstalled(this, "com.qihoo.appstore")) { //360
            launchMarket(this, "com.dalvilia.chate", "com.qihoo.appstore");
        } else if (isPackageInstalled(this, "com.wandoujia.phoenix2")) { //豌豆荚
            launchMarket(this, "com.dalvilia.chate", "com.wandoujia.phoenix2");
        } else if (isPackageInstalled(this, "com.taobao.appcenter")) { //淘宝
            launchMarket(this, "com.dalvilia.chate", "com.taobao.appcenter");
        } else if (isPackageInstalled(this, "com.hiapk.marketpho")) { //安卓市场
            launchMarket(this, "com.dalvilia.chate", "com.hiapk.marketpho");
        } else if (isPackageInstalled(this, "cn.goapk.market")) { //安智市场
            launchMarket(this, "com.dalvilia.chate", "cn.goapk.market");
        } else if (isPackageInstalled(this, "com.baidu.appsearch")) { //百度手机助手
            launchMarket(this, "com.dalvilia.chate", "com.baidu.appsearch");
        }
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择
     */
    public static void launchMarket(Context context, String appPkg, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // A null or empty marketPkg leaves the intent open to any handler; otherwise only that
            // store may handle it, and if it cannot, startActivity throws instead of offering
            // another app.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets callers pass a Context that is not an Activity, which could not start
            // an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every installed package name into a list, then does a linear contains check; a null
     * result from getInstalledPackages gives an empty list and so false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        //获取手机所有应用
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        List<String> packNames = new ArrayList<>();
        if (packInfos != null) {
            //从packInfos中将包名逐一取出，放入packNames中
            for (int i = 0; i < packInfos.size(); i++) {
                String packName = packInfos.get(i).packageName;
                packNames.add(packName);
            }
        }
        //判断packNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packNames.contains(packageName);
    }
}
