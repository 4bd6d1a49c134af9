package com.dalvilia.chate.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.clipboard.AppContextHolder;
import com.dalvilia.chate.R;
import com.hjq.toast.ToastUtils;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.clipboard.VipManager;
import com.dalvilia.chate.clipboard.AdIdProvider;
import com.dalvilia.chate.activity.mine.PreLoginActivity;
import com.dalvilia.chate.network.bean.TextBean;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.bridge.Call;
import com.umeng.commonsdk.UMConfigure;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: view binding lookups, screen and keyboard helpers, device ids, tips and the
 * icon maps of the assistant and creation lists.
 */
public class Utils {
    private static long lastClickTime;
    private static final Map<String, Integer> ASSISTANT_MAP = new HashMap<>();
    private static final Map<String, Integer> SORT_MAP = new HashMap<>();

    static {
        ASSISTANT_MAP.put("AI助手", R.mipmap.ic_private_assistant_1);
        ASSISTANT_MAP.put("写作助手", R.mipmap.ic_private_assistant_2);
        ASSISTANT_MAP.put("翻译助手", R.mipmap.ic_private_assistant_3);
        ASSISTANT_MAP.put("旅行规划", R.mipmap.ic_private_assistant_5);
        ASSISTANT_MAP.put("健身教练", R.mipmap.ic_private_assistant_7);
        ASSISTANT_MAP.put("心理咨询", R.mipmap.ic_private_assistant_8);
        ASSISTANT_MAP.put("面试官", R.mipmap.ic_private_assistant_9);
        ASSISTANT_MAP.put("周报助手", R.mipmap.ic_private_assistant_12);
        SORT_MAP.put("一键创作", R.mipmap.ic_creat_1);
    }

    public static View findRequiredView(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.castView(view, id, who, cls);
    }

    /** findRequiredViewAsType, under the name some bindings call. */
    public static <T> T 棺寫嫈钹錛转萨雽劅赁托(View source, int id, String who, Class<T> cls) {
        return findRequiredViewAsType(source, id, who, cls);
    }

    /** castView, under the name some bindings call. */
    public static <T> T 溌錌婳儷藔堫滷鯺钠繰霐冔(View view, int id, String who, Class<T> cls) {
        return castView(view, id, who, cls);
    }

    /** The channel from the manifest's UMENG_CHANNEL meta-data, else "official". */
    public static String getAppChannel() {
        try {
            Context ctx = AppContextHolder.getContext();
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (Exception ignored) {
        }
        return "official";
    }

    public static String getVersionName() {
        try {
            Context ctx = AppContextHolder.getContext();
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The Android id, else a random id kept in the settings from the first call on. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) return id;
        id = (String) SPUtils.get("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = java.util.UUID.randomUUID().toString().replace("-", "");
            SPUtils.put("device_id", id);
        }
        return id;
    }

    public static String getPricacyUrl() {
        return "https://www.appsite.example/newapp/privacy_policy.html";
    }

    public static String getUserStatementUrl() {
        return "https://www.appsite.example/newapp/user_statement.html";
    }

    public static void UMInit(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", getAppChannel(), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /** The app has no pull-to-refresh layout, so there is no default header or footer to set. */
    public static void setRefreshHeaderAndFooter() {
    }

    public static void createDirectory() {
        for (String path : new String[]{CommonConfig.getRootPath(), CommonConfig.getConfPath(), CommonConfig.getWorksPath(),
                CommonConfig.getMusicPath(), CommonConfig.getImagePath(), CommonConfig.getTmpPath(), CommonConfig.getTmpPath2()}) {
            new java.io.File(path).mkdirs();
        }
    }

    public static boolean isHasNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the previous call was less than interval ms ago. */
    public static boolean isFastDoubleClick(int interval) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < interval;
        lastClickTime = now;
        return fast;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** a / b rounded half up to scale decimals. */
    public static float div(String a, String b, int scale) {
        return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).floatValue();
    }

    /** Formats the number in value with the DecimalFormat pattern. */
    public static String setFormat(String pattern, String value) {
        return new DecimalFormat(pattern).format(Double.parseDouble(value));
    }

    /** True when the text of the field can scroll, so it should get the touch rather than its parent. */
    public static boolean canVerticalScroll(EditText editText) {
        if (editText.getLayout() == null) return false;
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) return false;
        return scrollY > 0 || scrollY < scrollDifference - 1;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Pads the layout's top by the status bar's height, for a screen drawn under the status bar. */
    public static void setStatusBar(Activity activity, LinearLayout layout) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        layout.setPadding(layout.getPaddingLeft(), height, layout.getPaddingRight(), layout.getPaddingBottom());
    }

    public static void showTip(Context context, String content, String cancel, String ok, BackHandler.OnItemsClickListener listener) {
        showTip(context, null, content, cancel, ok, listener);
    }

    /** A dialog with the two buttons; the listener gets 0 for cancel and 1 for ok. */
    public static void showTip(Context context, String title, String content, String cancel, String ok, BackHandler.OnItemsClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setNegativeButton(cancel, (d, w) -> {
                    if (listener != null) listener.onItemsClick(0);
                })
                .setPositiveButton(ok, (d, w) -> {
                    if (listener != null) listener.onItemsClick(1);
                });
        builder.show();
    }

    /** Explains why the permissions are needed, then asks for them (all-files access in its settings page). */
    public static void goPermission(Activity activity, ArrayList<String> reasons, ArrayList<String> permissions) {
        new AlertDialog.Builder(activity).setTitle("权限申请").setMessage(TextUtils.join("\n", reasons))
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (d, w) -> {
                    if (permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())));
                    } else {
                        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), 1);
                    }
                }).show();
    }

    /** Shows the text with each of the flagged words in red. */
    public static void illegalMessageCode(List<String> words, EditText view, String text) {
        SpannableString span = new SpannableString(text);
        if (words != null) {
            for (String word : words) {
                if (TextUtils.isEmpty(word)) continue;
                for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
                    span.setSpan(new ForegroundColorSpan(Color.RED), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        view.setText(span);
    }

    /** Icons of the assistants, by name. */
    public static Map<String, Integer> getAssistantMap() {
        return ASSISTANT_MAP;
    }

    /** Icons of the creation catalogue, by title. */
    public static Map<String, Integer> getSortMap() {
        return SORT_MAP;
    }

    /** Icons of the creation search list, by title. */
    public static Map<String, Integer> getSortMap2() {
        return SORT_MAP;
    }

    /** The fixed-form writers, by the id CreaterFragment2 opens each with. */
    public static List<TextBean> getCreateItem() {
        List<TextBean> items = new ArrayList<>();
        items.add(new TextBean("智能写作", "输入需求，生成文章", 1, R.mipmap.ic_creat_1));
        items.add(new TextBean("文本续写", "给出开头，AI接着写", 2, R.mipmap.ic_private_assistant_2));
        items.add(new TextBean("学习计划", "按学段和科目定计划", 3, R.mipmap.ic_private_assistant_1));
        items.add(new TextBean("周报", "整理本周工作", 4, R.mipmap.ic_private_assistant_12));
        items.add(new TextBean("概括总结", "提炼内容要点", 5, R.mipmap.ic_private_assistant_3));
        items.add(new TextBean("论文创作", "按题目写论文", 6, R.mipmap.ic_private_assistant_9));
        items.add(new TextBean("诗歌情诗", "按类型和形式写诗", 7, R.mipmap.ic_private_assistant_5));
        items.add(new TextBean("日常计划", "安排生活计划", 8, R.mipmap.ic_private_assistant_7));
        items.add(new TextBean("朋友圈文案", "为照片配文案", 9, R.mipmap.ic_private_assistant_8));
        items.add(new TextBean("发言稿", "写会议、年会发言", 11, R.mipmap.ic_ai_draw_example_ct));
        items.add(new TextBean("个性签名", "写一句个性签名", 12, R.mipmap.ic_ai_draw_example_sm));
        items.add(new TextBean("短视频", "脚本、口播稿、标题", 13, R.mipmap.ic_ai_draw_example_rw));
        items.add(new TextBean("广告", "广告标语、标题、描述", 14, R.mipmap.ic_ai_draw_example_yh));
        items.add(new TextBean("节日祝福", "为节日写祝福语", 15, R.mipmap.ic_ai_draw_example_sch));
        return items;
    }

    // Opens the customer-service conversation; type and the calling screen go with it as its source.
    public static void goService(int type, Context context) {
        String title = context.getString(R.string.ysf_service_title);
        Unicorn.openServiceActivity(context, title, new Call(context.getClass().getName(), title, String.valueOf(type)));
    }

    /** Who and what is asking, sent as "base" with every backend request. */
    public static Map<String, Object> getBaseInfo() {
        Map<String, Object> base = new HashMap<>();
        base.put("userid", UserBizInfo.userid);
        base.put("sid", UserBizInfo.sid);
        base.put("deviceid", getDeviceId(AppContextHolder.getContext()));
        base.put("version", getVersionName());
        try {
            Context ctx = AppContextHolder.getContext();
            base.put("versioncode", ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
        } catch (Exception ignored) {
            // no version code: the backend does not judge the version
        }
        base.put("channel", getAppChannel());
        base.put("appid", "aichate");
        return base;
    }

    /** The backend no longer serves this version. */
    public static void showUpTip(Context context) {
        showTip(context, "当前版本过低，请升级到最新版本", "取消", "确定", null);
    }

    public static void goLogin(Activity activity) {
        if (activity != null) {
            PreLoginActivity.launch(activity);
        }
    }

    /** Creations a VIP user may start in a day. */
    private static final int VIP_DAILY_WRITES = 50;

    /**
     * The use quota of the writing jobs. A VIP user has VIP_DAILY_WRITES a day (else state 3);
     * the others have AdIdProvider's free creations, counted in CommonSetting (else state 5). A
     * granted use is counted.
     */
    public static void writeRequestHelp(Activity activity, int type, BackHandler.RequestHelpListener listener) {
        if (VipManager.getInstance(activity).isVip()) {
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
            if (!today.equals(SPUtils.get("vip_write_day", ""))) {
                SPUtils.put("vip_write_day", today);
                SPUtils.put("vip_write_nums", 0);
            }
            int used = (int) SPUtils.get("vip_write_nums", 0);
            if (used >= VIP_DAILY_WRITES) {
                listener.onDenied(3);
                return;
            }
            SPUtils.put("vip_write_nums", used + 1);
            listener.onGranted(type);
            return;
        }
        int used = CommonSetting.instance().getWriteNums();
        if (used >= AdIdProvider.getInstance(activity).getFreeLimit()) {
            listener.onDenied(5);
            return;
        }
        CommonSetting.instance().setWriteNums(used + 1);
        listener.onGranted(type);
    }

    /** Copy extractions a day ("RemoveCopyExtraction" counts two for each, HomeActivity resets it). */
    private static final int DAILY_COPY_EXTRACTIONS = 20;

    /** True, with a notice, when today's copy extractions are used up. */
    public static boolean limitToRemoveCopyExtraction(Context context, Object fragment) {
        if ((int) SPUtils.get("RemoveCopyExtraction", 0) >= DAILY_COPY_EXTRACTIONS) {
            ToastUtils.show("今日权益已用尽");
            return true;
        }
        return false;
    }
}
