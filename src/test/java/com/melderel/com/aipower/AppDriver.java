package com.melderel.com.aipower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleRadio;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Plays Android's part for the app under Robolectric: starts the launcher activity, launches each
 * activity the app starts (with the manifest's launch modes and the intent's task flags), hands
 * results back, and runs the main looper while the app's background threads do their work.
 */
public class AppDriver extends ExternalResource {
    /** Drivers of the running test; as a rule, a driver closes them all when the test ends. */
    private static final List<AppDriver> OPEN = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> unhandled = new ArrayList<>();
    private final List<Class<? extends Activity>> launched = new ArrayList<>();

    public AppDriver() {
        OPEN.add(this);
        // Each run starts with no Bluetooth device in range.
        BleRadio.clear();
        // ARouter sets up once per JVM and would start activities from the first test's Application.
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys every activity the test's drivers still hold, as Android does when the process ends,
     * so that their presenters leave the app's event bus before the next test.
     */
    @Override
    protected void after() {
        for (AppDriver driver : OPEN) {
            for (int i = driver.stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = driver.stack.get(i);
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already past that state
                }
            }
            driver.stack.clear();
        }
        OPEN.clear();
    }

    /**
     * Puts a BLE device in range (a band stand-in…), as the phone sees it: Bluetooth on, and the
     * system's device for its address knows the name it advertises.
     */
    public <P extends BleRadio.Peripheral> P nearby(P device) {
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter.getRemoteDevice(device.getMac())).setName(device.getName());
        BleRadio.add(device);
        return device;
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER. */
    public Activity startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        ActivityInfo info = found.get(0).activityInfo;
        return start(new Intent(main).setComponent(new ComponentName(info.packageName, info.name)));
    }

    /** Starts an activity as if another app had started it. */
    public Activity start(Intent intent) {
        launch(intent, -1);
        run(Duration.ofMillis(200));
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The activity classes launched so far, in order. */
    public List<Class<? extends Activity>> launched() {
        return launched;
    }

    /** The intents the app started that no activity of this app handles (camera, browser, Google sign-in…). */
    public List<Intent> unhandled() {
        return unhandled;
    }

    /**
     * Runs the main looper for this long in the app's time, in short steps, letting real time pass
     * for the app's own threads and network, and following the activities the app starts and finishes.
     */
    public AppDriver run(Duration time) {
        for (long ms = 0; ms <= time.toMillis(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            follow();
            frame();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        return this;
    }

    /** Runs until the top activity is of this class, or fails after the given app time. */
    public <A extends Activity> A runUntil(Class<A> type, Duration limit) {
        runUntil(() -> type.isInstance(top()), limit, () -> "expected " + type.getSimpleName() + " on top, found " + top());
        return type.cast(top());
    }

    /** Runs until the condition holds, or fails with the given message after the given app time. */
    public AppDriver runUntil(BooleanSupplier done, Duration limit, Supplier<String> failure) {
        for (long ms = 0; !done.getAsBoolean(); ms += 100) {
            if (ms >= limit.toMillis()) throw new AssertionError(failure.get());
            run(Duration.ofMillis(100));
        }
        return this;
    }

    /** Runs until the condition holds, or fails after the given app time naming what is missing and the screen's texts. */
    public AppDriver runUntil(BooleanSupplier done, Duration limit, String what) {
        return runUntil(done, limit, () -> what + ": " + texts());
    }

    /** Presses Back on the top activity and runs until one of this class is on top. */
    public <A extends Activity> A back(Class<A> to, Duration limit) {
        top().onBackPressed();
        return runUntil(to, limit);
    }

    /** Finishes the activity on top and runs until another one is on top. */
    public AppDriver finishTop(Duration limit) {
        Activity closing = top();
        closing.finish();
        return runUntil(() -> top() != closing, limit, () -> "still on " + closing);
    }

    /** Runs until the newest toast shows this text, or fails after the given app time. */
    public AppDriver runUntilToast(String text, Duration limit) {
        return runUntil(() -> text.equals(toast()), limit, () -> "expected toast \"" + text + "\", found \"" + toast() + "\"");
    }

    /** The text of the newest toast, or null. */
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Draws each window the app shows (activities, dialogs) whose views have changed since, as the
     * display's next frame would: views that work while drawn (scrolling, scales) go on working.
     */
    @SuppressWarnings("unchecked")
    private void frame() {
        List<View> windows;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            windows = new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (View root : windows) {
            if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            // Robolectric keeps the started intents newest first: take them all, then launch in order.
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
                started.add(0, forResult != null ? forResult : new ShadowActivity.IntentForResult(next, -1));
            }
            for (ShadowActivity.IntentForResult s : started) {
                launch(s.intent, s.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    finish(i);
                    changed = true;
                }
            }
        }
    }

    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();

    private void launch(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        ActivityInfo info = null;
        if (component != null) {
            try {
                info = app.getPackageManager().getActivityInfo(component, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Other apps and outside services (camera, browser, Google's sign-in hub) run nowhere here.
        if (info == null || !info.name.startsWith("com.melderel.")) {
            unhandled.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(info.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) finish(stack.size() - 1);
        }
        boolean reuse = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && type.isInstance(top()));
        for (int i = stack.size() - 1; reuse && i >= 0; i--) {
            if (type.isInstance(stack.get(i).get())) {
                while (stack.size() - 1 > i) finish(stack.size() - 1);
                ActivityController<? extends Activity> c = stack.get(i);
                c.pause().newIntent(intent).resume();
                return;
            }
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        launched.add(type);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.add(c);
        if (requestCode >= 0 && stack.size() > 1) requestCodes.put(c.get(), requestCode);
        c.setup();
        if (stack.size() > 1 && stack.get(stack.size() - 1) == c) stack.get(stack.size() - 2).stop();
    }

    private void finish(int index) {
        ActivityController<? extends Activity> c = stack.remove(index);
        Activity finished = c.get();
        boolean wasTop = index == stack.size();
        if (wasTop && !stack.isEmpty()) {
            Activity below = stack.get(stack.size() - 1).get();
            Integer requestCode = requestCodes.remove(finished);
            if (requestCode != null) {
                ShadowActivity s = shadowOf(finished);
                shadowOf(below).receiveResult(new Intent(app, finished.getClass()), s.getResultCode(), s.getResultIntent());
            }
        }
        c.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            below.restart().resume();
        }
    }

    /** The texts the top activity's screen shows, one line each (an empty field shows its hint in brackets). */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Activity a = top();
        if (a != null) collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text.length() > 0) out.add(text.toString());
            else if (v instanceof EditText && ((EditText) v).getHint() != null) out.add("[" + ((EditText) v).getHint() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the top activity's window into a PNG file. */
    public File screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The reports of the crashes the app has saved (CrashHandler), oldest first. */
    public List<String> crashes() throws IOException {
        File[] files = com.melderel.com.common.app.Application.getCrashTmpFile().getParentFile().listFiles();
        List<String> out = new ArrayList<>();
        if (files == null) return out;
        java.util.Arrays.sort(files);
        for (File f : files) out.add(new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        return out;
    }

    /** The view with this id in the top activity's window. */
    public <V extends View> V view(int id) {
        V v = top().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + top());
        return v;
    }

    /** Taps the view with this id (where a container hands its clicks to a child, that child), then runs a moment. */
    public AppDriver click(int id) {
        View v = view(id);
        for (int i = 0; !v.hasOnClickListeners() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).hasOnClickListeners()) v = ((ViewGroup) v).getChildAt(i);
        }
        v.performClick();
        return run(Duration.ofMillis(300));
    }

    /**
     * Taps what shows this text (the nearest view up from it that takes clicks: a row, a button),
     * in the newest open dialog or else on the top screen, then runs a moment.
     */
    public AppDriver click(String text) {
        List<View> roots = dialogWindows();
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View v = find(root, text);
            while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            if (v != null) {
                v.performClick();
                return run(Duration.ofMillis(300));
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\" on " + top());
    }

    /** The windows of the dialogs open now, newest first. */
    private static List<View> dialogWindows() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
        return roots;
    }

    /** The newest dialog, after a moment's run. */
    public Dialog dialog() {
        run(Duration.ofMillis(300));
        return ShadowDialog.getLatestDialog();
    }

    /** Whether an open dialog shows this text. */
    public boolean dialogShows(String text) {
        for (View root : dialogWindows()) if (find(root, text) != null) return true;
        return false;
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The text that the view with this id in the top activity's window shows. */
    public String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    /** A finger put down and lifted at (x, y) of the view. */
    public AppDriver touch(View v, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        return this;
    }

    /** A tap on this view near its bottom edge (a wheel turns there to the entry tapped), then a moment's run. */
    public AppDriver tapBottom(View v) {
        return touch(v, v.getWidth() / 2f, v.getHeight() - 5).run(Duration.ofMillis(500));
    }

    /** Types this text into the field with this id. */
    public AppDriver type(int id, String text) {
        this.<TextView>view(id).setText(text);
        return this;
    }

    /** Hands the result of an outside activity (one of {@link #unhandled()}) to the activity that started it. */
    public AppDriver result(Intent started, int resultCode, Intent data) {
        shadowOf(top()).receiveResult(started, resultCode, data);
        return run(Duration.ofMillis(300));
    }

    /** The fragment activity on top, for tests that reach into its fragments. */
    public FragmentActivity fragmentActivity() {
        return (FragmentActivity) top();
    }
}
