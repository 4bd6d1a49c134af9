package com.dalvilia.chate.backend;

import static com.dalvilia.chate.backend.Backend.app;
import static com.dalvilia.chate.backend.Backend.await;
import static com.dalvilia.chate.backend.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dalvilia.chate.R;
import com.dalvilia.chate.activity.home.AICreateActivity;
import com.dalvilia.chate.activity.mine.ChargeActivity;
import com.dalvilia.chate.activity.mine.PreLoginActivity;
import com.dalvilia.chate.manager.bean.UserBizInfo;
import com.dalvilia.chate.utils.CommonSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A gated job (one-click article): signed out it leads to login; signed in it runs until the free uses end at ChargeActivity. */
@RunWith(RobolectricTestRunner.class)
public class GatedJobTest {

    private static Intent create(AICreateActivity screen) {
        ((EditText) screen.findViewById(R.id.m_input_et)).setText("写一篇关于秋天的文章");
        screen.findViewById(R.id.m_create_tv).performClick();
        await(() -> true);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void signedOutGoesToLoginAndFreeUsesEndAtCharge() {
        app();
        UserBizInfo.userid = "";
        AICreateActivity screen = Robolectric.buildActivity(AICreateActivity.class).setup().get();
        create(screen);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(PreLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        signIn("13600000001");
        for (int i = 1; i <= 3; i++) {
            create(screen);
            int done = i;
            await(() -> CommonSetting.instance().getWriteNums() == done);
        }
        assertEquals(ChargeActivity.class.getName(), create(screen).getComponent().getClassName());
    }
}
