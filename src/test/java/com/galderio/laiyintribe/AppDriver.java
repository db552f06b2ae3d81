package com.galderio.laiyintribe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.State;
import stubserver.StubServer;
import stubserver.Views;

import com.galderio.laiyintribe.app.UserManager;
import com.galderio.laiyintribe.model.UserInfo;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** Drives the app as a user would under Robolectric: starts screens, waits for the server, follows intents. */
public final class AppDriver {
    private AppDriver() {
    }

    private static final AtomicLong PHONES = new AtomicLong(System.nanoTime() % 100000000L);

    public static StubServer server() {
        return TestLaiyinApplication.server;
    }

    /** A phone number no account on the server has yet. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000L);
    }

    /** Registers a new account on the server and stores its session in the app, as a login would. */
    public static State.User signIn() {
        State.User u;
        String token;
        synchronized (server().state) {
            u = server().state.register(newPhone(), "测试用户", "");
            token = server().state.login(u);
        }
        UserInfo info = new Gson().fromJson(Views.userInfo(u, token), UserInfo.class);
        UserManager.getInstance().loginSuccess(RuntimeEnvironment.getApplication(), info);
        return u;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds
     * (replies arrive on OkHttp's threads); false on timeout.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Lets the network settle: runs the main looper for the given time. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts; null if none within the time. */
    public static Intent awaitStarted(long millis) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null, millis);
        return next[0];
    }

    /** Starts, as the system would, the activity named by the intent the app started. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All visible text on the screen, one line per view, for printing and for checks. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
