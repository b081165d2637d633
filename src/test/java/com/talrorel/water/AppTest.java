package com.talrorel.water;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrorel.water.avtivity.LoginActivity;
import com.talrorel.water.model.returnbean.LoginBean;
import com.talrorel.water.server.WaterServer;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: one backend stand-in per JVM, the app pointed at it, helpers to wait and read screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    protected static WaterServer server;

    /** Runs what a last tap left queued (ButterKnife re-enables clicks there), so the next test's taps count. */
    @After
    public void drainLooper() {
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void startServer() throws Exception {
        // The server field is static, so the first test in the JVM starts it and every later test
        // and class reuses it, users included; the login helpers build a new number each time for
        // this reason.
        if (server == null) {
            server = WaterServer.start();
        }
        // Set before every test, not only when the server starts.
        System.setProperty("water.server", server.baseUrl());
    }

    /** Runs the main looper until the condition holds or about ten seconds pass. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(0, condition);
    }

    /** Like waitFor, but the main looper's clock also runs on by this many milliseconds each round (for work posted with a delay). */
    protected static void waitFor(long clockStepMillis, Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms sleep make the roughly ten seconds, plus the time the idling takes.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(clockStepMillis, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            // The real sleep gives background threads, such as HTTP calls, time to finish; the
            // paused main looper runs only when idled.
            Thread.sleep(50);
        }
        // Checked once more after the last round, so a condition met during the final sleep still
        // passes.
        assertTrue("timed out", condition.call());
    }

    /** Sends the key/value pairs as a form POST to the stand-in's path (after /new/water/index.php/); returns the answer's text. */
    protected static String postForText(String path, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Pairs must come in even count or this throws; only values are URL-encoded, keys go as
        // written.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/new/water/index.php/" + path).openConnection();
        // Writing to the output makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws for an HTTP error status, so a non-2xx answer fails before any
        // JSON is read; the "\\A" delimiter takes the whole body as one token, and an empty body
        // throws.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The stand-in's JSON answer to the POST, whatever its status. */
    protected static JSONObject post(String path, String... keysAndValues) throws Exception {
        return new JSONObject(postForText(path, keysAndValues));
    }

    /** The stand-in's JSON answer to the POST; fails the test unless its status is 200. */
    protected static JSONObject postOk(String path, String... keysAndValues) throws Exception {
        JSONObject json = post(path, keysAndValues);
        // The status is compared as text; msg becomes the failure message.
        assertEquals(json.optString("msg"), "200", json.optString("status"));
        return json;
    }

    /** The key/value pairs followed by this mobile and token, as the app sends a logged-in user's call. */
    protected static String[] withMobileAndToken(String mobile, String token, String... keysAndValues) {
        // The copy's last four slots start null and are filled next: ("page", "1") becomes
        // ("page", "1", "mobile", m, "token", t).
        String[] all = Arrays.copyOf(keysAndValues, keysAndValues.length + 4);
        System.arraycopy(new String[]{"mobile", mobile, "token", token}, 0, all, keysAndValues.length, 4);
        return all;
    }

    /** The key/value pairs followed by the mobile and token of the user logged in on the app. */
    protected static String[] asLoggedInUser(String... keysAndValues) {
        // Needs a user already logged in on the app, as logIn leaves one.
        LoginBean.ResultEntity user = WaterApplication.getThis().getUserInfo();
        return withMobileAndToken(user.getMobile(), user.getToken(), keysAndValues);
    }

    /** Registers the number with this password through the stand-in's paths, as RegisterActivity does; returns the number. */
    protected static String register(String mobile, String password) throws Exception {
        // sendSms comes first so the server holds a code for the number to hand back to the next
        // call.
        postOk("Home/login/sendSms", "mobile", mobile);
        postOk("Home/login/register", "mobile", mobile, "password", password, "repassword", password, "code", server.code(mobile), "agree", "1");
        return mobile;
    }

    /** Logs the number in on the app's LoginActivity and waits until that closes; returns the number. */
    protected static String logIn(String mobile, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        return mobile;
    }

    protected static <A extends Activity> A open(Class<A> cls, Intent intent) {
        // A null intent means Robolectric's default intent for the class; setup() runs the
        // lifecycle through resume.
        ActivityController<A> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return c.setup().get();
    }

    protected static Intent next(Activity activity) {
        // Each call takes the intent off the queue, so the next call sees a later start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All texts on the activity's screen, one after another. */
    protected static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * An invisible or gone view is skipped with its whole subtree; every non-empty TextView,
     * EditText and Button included, adds its text and a newline, depth-first.
     */
    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** A finger's tap on the view, as the screen delivers it (a disabled parent drops it). */
    protected static void touch(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatched from the root so parents can intercept or drop it; down and up are 50 ms
        // apart, which counts as a tap, not a long press.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Half a second of clock runs what the click posts with a delay.
        idle(500);
    }

    /** Runs the step with the network off, then turns it back on. */
    protected static void offline(Runnable step) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // During the step getActiveNetworkInfo returns null; the saved value is put back after.
        shadowOf(cm).setActiveNetworkInfo(null);
        step.run();
        shadowOf(cm).setActiveNetworkInfo(online);
    }
}
