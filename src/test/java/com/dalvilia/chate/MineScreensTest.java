package com.dalvilia.chate;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.send;
import static com.dalvilia.chate.backend.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvilia.chate.activity.SplashActivity;
import com.dalvilia.chate.activity.StatementActivity;
import com.dalvilia.chate.activity.mine.AboutActivity;
import com.dalvilia.chate.activity.mine.BillsActivity;
import com.dalvilia.chate.activity.mine.BindMobileActivity;
import com.dalvilia.chate.activity.mine.ContactActivity;
import com.dalvilia.chate.activity.mine.ContactCustomerServiceActivity;
import com.dalvilia.chate.activity.mine.EvaActivity;
import com.dalvilia.chate.activity.mine.FeedBackActivity;
import com.dalvilia.chate.activity.mine.HelpActivity;
import com.dalvilia.chate.activity.mine.LogActivity;
import com.dalvilia.chate.activity.mine.SetActivity2;
import com.dalvilia.chate.activity.mine.UnregisterActivity;
import com.dalvilia.chate.activity.mine.UserInfoActivity;
import com.dalvilia.chate.activity.mine.WithDrawLoginActivity;
import com.dalvilia.chate.activity.personal.PersonalActivity;
import com.dalvilia.chate.activity.personal.PersonalInfoStore;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.network.bean.PersonalInfo;
import com.dalvilia.chate.utils.SPUtils;
import com.dmcbig.mediapicker.entity.Media;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** The Mine tab's screens: settings, account, about, rating, feedback, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    private static <T extends Activity> T open(Class<T> screen, String phone) {
        app();
        signIn(phone);
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsShowBillsClearCacheAndWithdrawConsent() {
        SetActivity2 settings = open(SetActivity2.class, "13800000021");
        SPUtils.put("agree_permission", true);
        SPUtils.put("version", Integer.MAX_VALUE);
        tap(settings, R.id.m_bill_ll);
        assertEquals(BillsActivity.class.getName(), started(settings));
        BillsActivity bills = Robolectric.buildActivity(BillsActivity.class).setup().get();
        await(() -> "暂无账单".contentEquals(((TextView) bills.findViewById(R.id.m_empty_tv)).getText()));

        tap(settings, R.id.m_clear_ll);
        confirm();
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.m_help_ll);
        assertEquals("请安装或更新到最新版微信!", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.m_withdraw_ll);
        confirm();
        assertEquals(false, SPUtils.get("agree_permission", true));
        assertEquals(WithDrawLoginActivity.class.getName(), started(settings));
        assertFalse(UserBizInfo.instance().isValid());
        SplashActivity nextStart = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(StatementActivity.class.getName(), started(nextStart));
    }

    @Test
    public void unregisteringWipesTheLocalUser() {
        UnregisterActivity unregister = open(UnregisterActivity.class, "13800000022");
        tap(unregister, R.id.confirm);
        confirm();
        await(unregister::isFinishing);
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(UserBizInfo.instance().isValid());
    }

    @Test
    public void profileIsSavedAndPhoneBindingOpens() {
        UserInfoActivity profile = open(UserInfoActivity.class, "13800000023");
        ((EditText) profile.findViewById(R.id.m_username_et)).setText("小明");
        tap(profile, R.id.m_save_tv);
        await(() -> send("1044", "{}").contains("小明"));
        tap(profile, R.id.m_phone_et);
        assertNull(shadowOf(profile).getNextStartedActivity());
        UserBizInfo.instance().telephone = "";
        UserInfoActivity unbound = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(unbound, R.id.m_phone_et);
        assertEquals(BindMobileActivity.class.getName(), started(unbound));
    }

    @Test
    public void aboutRowsOpenTheirPages() {
        AboutActivity about = open(AboutActivity.class, "13800000024");
        int[] rows = {R.id.m_contact_ll, R.id.m_eva_ll, R.id.m_privacy_ll, R.id.m_personal_ll, R.id.m_log_ll};
        Class<?>[] pages = {ContactActivity.class, EvaActivity.class, HelpActivity.class, PersonalActivity.class, LogActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(about, rows[i]);
            assertEquals(pages[i].getName(), started(about));
        }
        PersonalInfo collected = new PersonalInfo();
        collected.time = "2026年12月16日  08:00:00";
        collected.content = "oaid-1";
        PersonalInfoStore.getInstance().put(PersonalInfoStore.TITLE_KEY, Collections.singletonList(collected));
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        ListView list = personal.findViewById(R.id.m_history_lv);
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.m_content_tv);
        assertEquals("收集内容：oaid-1", row.getText().toString());
    }

    @Test
    public void ratingIsSubmitted() {
        EvaActivity eva = open(EvaActivity.class, "13800000025");
        tap(eva, R.id.m_eva_tv);
        assertEquals("请给满意度打分!", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) eva.findViewById(R.id.m_eva_star)).setRating(4);
        ((EditText) eva.findViewById(R.id.m_input_et)).setText("很好用");
        tap(eva, R.id.m_eva_tv);
        await(eva::isFinishing);
        assertEquals("满意度测评已提交!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithAPictureIsSentAndNeedsAContact() throws Exception {
        FeedBackActivity feedback = open(FeedBackActivity.class, "13800000026");
        File picture = new File(Environment.getExternalStorageDirectory(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(feedback, R.id.m_pic_iv);
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(picture.getAbsolutePath()));
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_result", picked));
        GridView thumbnails = feedback.findViewById(R.id.m_pic_gv);
        await(() -> thumbnails.getAdapter().getCount() == 1);

        ((EditText) feedback.findViewById(R.id.m_feedback_et)).setText("提交按钮有时没反应");
        tap(feedback, R.id.m_commit_tv);
        assertEquals("请留下您的联系方式!", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.m_mobile_et)).setText("13800000026");
        tap(feedback, R.id.m_commit_tv);
        await(feedback::isFinishing);
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceShowsTheQrCodeAndOpensTheConversation() {
        ContactCustomerServiceActivity service = open(ContactCustomerServiceActivity.class, "13800000027");
        ((BaseApplication) app()).initSdk(); // as the splash screen does
        await(() -> ((String) SPUtils.get("CreateQyQrCode" + UserBizInfo.instance().userid, "")).contains("qr_code"));
        tap(service, R.id.service_tv);
        assertTrue(started(service).startsWith("com.qiyukf"));
    }
}
