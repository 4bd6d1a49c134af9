package com.dalvilia.chate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Not a test (surefire's default includes skip the name): the Android host's part for RunApp. Boots the
 * manifest's Application, then the launcher activity, or -Dapp.activity=CLASS with
 * -Dapp.extras=key=value,... (as `am start` would), runs -Dapp.steps in order, separated by ';': tap:ID
 * (or tap:@TEXT, the shown view with that text; a touch at its centre if it handles touches), hold:ID (a
 * long press, found as tap: finds, on it or its nearest parent that takes long presses), item:ID=N
 * (the Nth item of the list or grid that is, or is first inside, view ID), pick:PATH (the device's
 * camera, gallery or file chooser, asked by the app, answers with this file; a started screen's result
 * goes back to the one that asked), file:PATH (the device holds this file: it is copied to its shared
 * storage), ID/N (the Nth child of view ID) in place of an ID, type:ID=TEXT, back, idle:MS; a tap
 * reaches only a shown, enabled view, in a dialog or popup over the top activity first; then prints the
 * visible view tree of the top activity and the windows over it and, with -Dapp.screenshot=PATH, saves
 * them as a PNG. Toasts are printed as they show. -Dapp.qualifiers sets Robolectric qualifiers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void run() throws Exception {
        String q = System.getProperty("app.qualifiers");
        if (q != null) RuntimeEnvironment.setQualifiers(q);
        Application app = RuntimeEnvironment.getApplication();
        server.BackendServer.start(); // the app's backend stand-in (stubs/server), in-process
        // The device's shared storage, which Environment.isExternalStorageManager reads.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        System.out.println("Application: " + app.getClass().getName());
        String name = System.getProperty("app.activity");
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        if (intent == null) {
            System.out.println("No launcher activity in the manifest; name one with -Dapp.activity");
            return;
        }
        for (String kv : System.getProperty("app.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) intent.putExtra(kv.substring(0, eq).trim(), kv.substring(eq + 1));
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        List<Activity> stack = new ArrayList<>(Collections.singletonList(controller.get()));
        controllers.put(controller.get(), controller);
        System.out.println("Activity: " + cls.getName());
        idle();
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            Activity top = top(stack);
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            System.out.println("step " + step);
            if (step.startsWith("tap:")) {
                View v = find(top, arg);
                if (v != null && v.isShown() && v.isEnabled()) click(v);
                else if (v != null) System.out.println("  #" + arg + " is not shown or not enabled: not tapped");
            } else if (step.startsWith("hold:")) {
                View v = find(top, arg);
                if (v != null && v.isShown() && v.isEnabled()) hold(v);
                else if (v != null) System.out.println("  #" + arg + " is not shown or not enabled: not held");
            } else if (step.startsWith("item:")) {
                View v = find(top, arg.substring(0, arg.indexOf('=')));
                AdapterView<?> list = v == null ? null : adapterView(v);
                int n = Integer.parseInt(arg.substring(arg.indexOf('=') + 1));
                if (list != null && list.isShown()) list.performItemClick(null, n, list.getItemIdAtPosition(n));
                else System.out.println("  no shown list in #" + arg);
            } else if (step.startsWith("type:")) {
                View v = find(top, arg.substring(0, arg.indexOf('=')));
                if (v instanceof TextView) ((TextView) v).setText(arg.substring(arg.indexOf('=') + 1));
            } else if (step.startsWith("pick:")) {
                pick(arg);
            } else if (step.startsWith("file:")) { // the device holds this file, on its shared storage
                java.nio.file.Path file = java.nio.file.Paths.get(arg);
                java.nio.file.Files.copy(file, new java.io.File(android.os.Environment.getExternalStorageDirectory(),
                        file.getFileName().toString()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } else if (step.equals("allow")) { // the system's permission dialog: Allow
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top).getLastRequestedPermission();
                if (asked != null) {
                    shadowOf(top.getApplication()).grantPermissions(asked.requestedPermissions);
                    top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
                    AppHost.asked = null;
                }
            } else if (step.equals("back")) {
                top.onBackPressed();
            } else if (step.startsWith("idle:")) {
                // Real time passes too, so answers from the network (the backend stand-in) arrive.
                for (long end = System.currentTimeMillis() + Long.parseLong(arg); System.currentTimeMillis() < end; Thread.sleep(10)) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
                }
            }
            idle();
            toasts();
        }
        Activity top = top(stack);
        System.out.println("Top activity: " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        View root = top.getWindow().getDecorView();
        dump(root, 0);
        List<View> over = windowsOver(top);
        for (View w : over) dump(w, 0);
        String png = System.getProperty("app.screenshot");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (View w : over) {
                int[] at = new int[2];
                w.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                w.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png);
        }
    }

    /**
     * Follows started activities: each one that Robolectric was asked to start goes on the stack,
     * and the one below is paused and stopped; finished ones come off it (paused, stopped,
     * destroyed), and the one below is restarted and resumed, as the system does. The top of the
     * stack is returned.
     */
    private static Activity top(List<Activity> stack) {
        Intent next;
        while ((next = shadowOf(stack.get(stack.size() - 1)).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) { // a device's app (camera, gallery, file chooser): pick:PATH answers it
                asked = next;
                askedBy = stack.get(stack.size() - 1);
                System.out.println("  the device is asked: " + next);
                continue;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> below = controllers.get(stack.get(stack.size() - 1)).pause();
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
                below.stop();
                if (below.get().isFinishing()) below.destroy(); // it finished as it started this one
                Activity started = controller.get();
                controllers.put(started, controller);
                startedWith.put(started, next);
                stack.add(started);
                System.out.println("started " + cls.getName());
                idle();
            } catch (Exception | LinkageError e) {
                System.out.println("could not start " + next + ": " + e);
            }
        }
        while (stack.size() > 1 && stack.get(stack.size() - 1).isFinishing()) {
            Activity done = stack.remove(stack.size() - 1);
            Activity below = stack.get(stack.size() - 1);
            ActivityController<? extends Activity> gone = controllers.remove(done);
            if (!done.isDestroyed()) gone.pause();
            if (!below.isFinishing()) controllers.get(below).restart();
            try { // its result goes back to the screen below, if that one asked for it
                shadowOf(below).receiveResult(startedWith.get(done),
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                idle();
            } catch (RuntimeException notForResult) { // started without asking for one, or it failed
                System.out.println("  (no result delivered: " + notForResult + ")");
            }
            if (!below.isFinishing()) controllers.get(below).resume();
            if (!done.isDestroyed()) gone.stop().destroy();
            idle();
            return top(stack);
        }
        return stack.get(stack.size() - 1);
    }

    private static final java.util.Map<Activity, Intent> startedWith = new java.util.HashMap<>();
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private static Intent asked;
    private static Activity askedBy;

    /**
     * The device's app answers what it was asked with this file: a camera writes it through the uri
     * it was given (EXTRA_OUTPUT), a gallery or file chooser returns its uri.
     */
    private static void pick(String path) throws java.io.IOException {
        if (asked == null) {
            System.out.println("  the device was asked nothing");
            return;
        }
        android.net.Uri out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        if (out != null) try (OutputStream to = askedBy.getContentResolver().openOutputStream(out)) {
            java.nio.file.Files.copy(java.nio.file.Paths.get(path), to);
        }
        else data = new Intent().setData(android.net.Uri.fromFile(new java.io.File(path)));
        shadowOf(askedBy).receiveResult(asked, Activity.RESULT_OK, data);
        asked = null;
    }

    private static View find(Activity a, String idName) {
        if (idName.contains("/")) { // ID/N/..: the Nth child, and so on, of view ID (a view with no id)
            View v = find(a, idName.substring(0, idName.indexOf('/')));
            for (String n : idName.substring(idName.indexOf('/') + 1).split("/")) {
                v = v instanceof ViewGroup ? ((ViewGroup) v).getChildAt(Integer.parseInt(n)) : null;
            }
            if (v == null) System.out.println("  no view #" + idName);
            return v;
        }
        List<View> windows = windowsOver(a);
        windows.add(0, a.getWindow().getDecorView());
        View v = null;
        for (int i = windows.size() - 1; i >= 0 && v == null; i--) {
            if (idName.startsWith("@")) {
                v = withText(windows.get(i), idName.substring(1));
            } else {
                int id = a.getResources().getIdentifier(idName.trim(), "id", a.getPackageName());
                v = id == 0 ? null : windows.get(i).findViewById(id);
            }
        }
        if (v == null) System.out.println("  no view #" + idName);
        return v;
    }

    /**
     * A tap: a touch at the centre of a view that handles touches (a rating bar), as a finger's,
     * else a click on the view, or its nearest clickable parent, or on the list item that holds it.
     */
    private static void click(View v) {
        if (!v.isClickable() && touch(v, android.view.MotionEvent.ACTION_DOWN)) {
            touch(v, android.view.MotionEvent.ACTION_UP);
            return;
        }
        for (View c = v; ; c = (View) c.getParent()) {
            if (c.isClickable()) {
                c.performClick();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int n = list.getPositionForView(c);
                list.performItemClick(c, n, list.getItemIdAtPosition(n));
                return;
            }
            if (!(c.getParent() instanceof View)) break;
        }
        v.performClick();
    }

    /**
     * A long press: a finger held on the view, or its nearest parent that takes long presses (on
     * that view itself, not a child over it), past the long-press time.
     */
    private static void hold(View v) {
        View c = v;
        while (!c.isLongClickable() && c.getParent() instanceof View) c = (View) c.getParent();
        if (!c.isLongClickable()) {
            System.out.println("  nothing there takes a long press");
            return;
        }
        long down = android.os.SystemClock.uptimeMillis();
        c.onTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, c.getWidth() / 2f, c.getHeight() / 2f, 0));
        for (int held = 0; held <= android.view.ViewConfiguration.getLongPressTimeout() + 100; held += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); // the tap's, then the long press's timer
        }
        c.onTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP,
                c.getWidth() / 2f, c.getHeight() / 2f, 0));
    }

    /** Whether the view took this touch at its centre. */
    private static boolean touch(View v, int action) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        boolean taken = v.dispatchTouchEvent(e);
        e.recycle();
        return taken;
    }

    private static AdapterView<?> adapterView(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = adapterView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with this text. */
    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The windows (dialogs, popups) opened over this activity's, in the order they were added. */
    private static List<View> windowsOver(Activity a) {
        List<View> all;
        try {
            Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            all = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        } catch (ClassNotFoundException e) {
            return new ArrayList<>();
        }
        int at = all.indexOf(a.getWindow().getDecorView());
        List<View> over = new ArrayList<>();
        for (View w : all.subList(at + 1, all.size())) {
            // dialogs and popups; a screen's own window (one that has closed) is not over it
            if (w.isShown() && ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).type
                    != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION) over.add(w);
        }
        return at < 0 ? new ArrayList<>() : over;
    }

    private static int toastsSeen;

    /** Prints the toasts shown since the last call, as a user would read them. */
    private static void toasts() {
        List<android.widget.Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            System.out.println("  toast \"" + ReflectionHelpers.getField(shadowOf(shown.get(toastsSeen)), "text") + "\"");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
        }
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
