package com.dalvilia.chate;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: hosts the app under Robolectric from the command line (see AppHost). */
public final class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.out.println(result.wasSuccessful() ? "App ran OK" : "App run FAILED");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
