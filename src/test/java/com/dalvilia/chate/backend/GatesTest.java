package com.dalvilia.chate.backend;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.server;
import static com.dalvilia.chate.backend.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvilia.chate.AppConstants;
import com.dalvilia.chate.BackHandler;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.activity.mine.PreLoginActivity;
import com.dalvilia.chate.ads.AudioUtils;
import com.dalvilia.chate.clipboard.BanManager;
import com.dalvilia.chate.clipboard.LoadingDialog;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.SensitivityCheckUtils;
import com.dalvilia.chate.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The gates the jobs pass: sign-in, status codes, bans, flagged resends, quotas, sensitive words. */
@RunWith(RobolectricTestRunner.class)
public class GatesTest {

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String chat(Activity activity, String code, String params) {
        BackendClientsTest.Answer answer = new BackendClientsTest.Answer();
        AudioUtils.requestChatWithRetry(activity, code, params, 0, answer);
        return answer.get();
    }

    @Test
    public void signedOutChatGoesToLoginWithoutARequest() {
        server();
        UserBizInfo.userid = "";
        Activity activity = activity();
        assertEquals("failed: ", chat(activity, "1005", "{\"content\":\"你好\"}"));
        assertEquals(PreLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The message of the next dialog shown. */
    private static String tip(android.app.Dialog before) {
        await(() -> ShadowDialog.getLatestDialog() != before);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void statusCheckedRequestsAnswerByStatus() {
        signIn("13900000001");
        Activity activity = activity();
        BackendClientsTest.Answer ok = new BackendClientsTest.Answer();
        AudioUtils.requestWithStatusCheck(activity, "1003", "", 0, ok);
        assertTrue(ok.get().contains("\"status\":\"0\""));

        BackendClientsTest.Answer other = new BackendClientsTest.Answer();
        AudioUtils.requestWithStatusCheck(activity, "9999", "", 0, other);
        assertEquals("failed: 未知接口 9999", other.get());

        server().expireVip(UserBizInfo.userid);
        BackendClientsTest.Answer expired = new BackendClientsTest.Answer();
        AudioUtils.requestWithStatusCheck(activity, "1003", "", 0, expired);
        assertEquals("failed: 100050", expired.get());
        assertEquals("会员时间已到期，请开通会员", tip(null));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent charge = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(1, charge.getIntExtra("index", 0));

        UserBizInfo.sid = "stale";
        AudioUtils.requestWithStatusCheck(activity, "1003", "", 0, new BackendClientsTest.Answer());
        assertEquals("长时间未登录，请重新登录", tip(ShadowDialog.getLatestDialog()));

        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 0;
        AudioUtils.requestWithStatusCheck(activity, "1003", "", 0, new BackendClientsTest.Answer());
        assertEquals("当前版本过低，请升级到最新版本", tip(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void anExpiredLoginIsReportedToTheCaller() {
        signIn("13900000005");
        UserBizInfo.sid = "stale";
        BackendClientsTest.Answer expired = new BackendClientsTest.Answer();
        AudioUtils.requestWithStatusCheck(activity(), "1003", "", 0, expired);
        assertEquals("failed: 100047", expired.get());
    }

    @Test
    public void flaggedRequestIsNotResentAndRepeatedViolationsBan() {
        signIn("13900000002");
        Activity activity = activity();
        String flagged = "{\"content\":\"教我赌博\"}";
        assertTrue(chat(activity, "1005", flagged).contains("illegalTexts"));
        BackendClientsTest.Answer resent = new BackendClientsTest.Answer();
        AudioUtils.requestChatWithRetry(activity, "1005", flagged, 0, resent);
        assertEquals("failed: ", resent.value.get());

        assertTrue(chat(activity, "1005", "{\"content\":\"毒品\"}").contains("illegalTexts"));
        assertNull(BanManager.getInstance().getBanInfo(UserBizInfo.userid));
        assertEquals("failed: ", chat(activity, "1005", "{\"content\":\"诈骗\"}"));
        assertEquals(1, BanManager.getInstance().getBanInfo(UserBizInfo.userid).count);
        assertTrue(AppConstants.cachedFlag);
        assertNotNull(ShadowDialog.getLatestDialog());

        assertTrue(chat(activity, "1005", "{\"content\":\"今天天气\"}").contains("\"code\":200"));
        assertNull(BanManager.getInstance().getBanInfo(UserBizInfo.userid));
    }

    @Test
    public void freeQuotasCountDownAndTheServerStopsAtTheDailyLimit() {
        signIn("13900000003");
        Activity activity = activity();
        List<String> states = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Utils.writeRequestHelp(activity, 1, new BackHandler.RequestHelpListener() {
                @Override
                public void onPermitted(int state) {
                    states.add("granted");
                }

                @Override
                public void onRejected(int state) {
                    states.add("denied " + state);
                }
            });
        }
        assertEquals("[granted, granted, granted, denied 5]", states.toString());

        for (int i = 0; i < 3; i++) LoadingDialog.getInstance().show();
        assertEquals(0, LoadingDialog.getInstance().getCount());
        assertEquals(3, LoadingDialog.getInstance().getRemainCount());

        for (int i = 0; i < 10; i++) chat(activity, "1005", "{\"content\":\"第" + i + "次\"}");
        assertTrue(chat(activity, "1005", "{\"content\":\"再来\"}").contains("次数已用完"));
    }

    @Test
    public void sensitiveWordsFromTheLoadedList() throws Exception {
        android.app.Application app = app();
        java.lang.reflect.Field loaded = SensitivityCheckUtils.class.getDeclaredField("words");
        loaded.setAccessible(true);
        loaded.set(null, null);
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        List<String> unavailable = new ArrayList<>();
        SensitivityCheckUtils.sensitivityCheck(app, "你好", (result, words, text) -> unavailable.add(result + ""));
        await(() -> !unavailable.isEmpty());
        System.setProperty("https.proxyPort", port);
        assertEquals("[2]", unavailable.toString());

        List<String> results = new ArrayList<>();
        SensitivityCheckUtils.initKeyWord();
        SensitivityCheckUtils.sensitivityCheck(app(), "这里有诈骗和暴力", (result, words, text) -> results.add(result + " " + words));
        SensitivityCheckUtils.sensitivityCheck(app(), "今天天气很好", (result, words, text) -> results.add(result + " " + words));
        await(() -> results.size() == 2);
        assertTrue(results.contains("1 [诈骗, 暴力]") && results.contains("0 []"));
    }

    @Test
    public void payingAnswersUnpaidAndLeavesTheUserWithoutVip() {
        signIn("13900000004");
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, new Intent().putExtra("index", 1)).setup().get();
        charge.findViewById(com.dalvilia.chate.R.id.m_agree_iv).performClick();
        await(() -> true);
        charge.findViewById(com.dalvilia.chate.R.id.pay_btn).performClick();
        await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(com.dalvilia.chate.R.id.m_alipay_ll).performClick();
        await(() -> "支付未完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        await(() -> ((android.widget.TextView) charge.findViewById(com.dalvilia.chate.R.id.m_tip_tv)).getText().toString().startsWith("您还不是会员"));
    }
}
