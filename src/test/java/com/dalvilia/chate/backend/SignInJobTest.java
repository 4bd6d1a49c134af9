package com.dalvilia.chate.backend;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.mine.PreLoginActivity;
import com.dalvilia.chate.manager.bean.UserBizInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Sign in by phone on the login screen; the profile outlives a restart; logging out clears it. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    /** What a restart leaves: only the profile file. */
    private static UserBizInfo restart() throws Exception {
        UserBizInfo.userid = "";
        UserBizInfo.sid = "";
        Field self = UserBizInfo.class.getDeclaredField("mSelf");
        self.setAccessible(true);
        self.set(null, null);
        return UserBizInfo.instance();
    }

    @Test
    public void signInByPhoneThenLogOut() throws Exception {
        app();
        String phone = "13700000001";
        PreLoginActivity login = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        login.findViewById(R.id.login_send_code_btn).performClick();
        await(() -> server().smsCode(phone) != null);
        ((EditText) login.findViewById(R.id.login_code_et)).setText(server().smsCode(phone));
        login.findViewById(R.id.login_btn).performClick();
        await(login::isFinishing);

        assertTrue(restart().isValid());
        assertEquals(phone, UserBizInfo.instance().telephone);

        UserBizInfo.instance().clearUserInfo(app());
        assertFalse(restart().isValid());
    }
}
