package com.dalvilia.chate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dalvilia.chate.R;
import com.dalvilia.chate.backend.Backend;
import com.dalvilia.chate.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher, the consent screen, and home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The screens talk to the backend, so its stand-in runs. */
    @Before
    public void startBackend() {
        Backend.server();
    }

    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private StatementActivity statementOf(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StatementActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StatementActivity.class, next).setup().get();
    }

    @Test
    public void firstLaunchShowsTheStatementAndAgreeingOpensHome() {
        SplashActivity splash = launch();
        StatementActivity statement = statementOf(splash);
        statement.findViewById(R.id.m_sure_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statement.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue((boolean) SPUtils.get("agree_permission", false));
    }

    @Test
    public void refusingLeavesTheApp() {
        SplashActivity splash = launch();
        StatementActivity statement = statementOf(splash);
        statement.findViewById(R.id.m_cancle_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(statement.isFinishing());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        SPUtils.put("agree_permission", true);
        SPUtils.put("version", SplashActivity.STATEMENT_VERSION);
        SplashActivity splash = launch();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
