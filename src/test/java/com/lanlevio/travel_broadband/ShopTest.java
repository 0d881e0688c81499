package com.lanlevio.travel_broadband;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;
import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: one shop server (stubs/server) per run, which the travilurl setting points
 * at, and the waits and calls the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected static final ShopServer SERVER;
    static final String BASE;
    /** What the server prints (the SMS stand-in writes the login codes there). */
    static final ByteArrayOutputStream SERVER_LOG = new ByteArrayOutputStream();
    /**
     * Static, so numbers stay distinct across all test classes sharing this JVM and server.
     */
    private static final AtomicInteger MOBILES = new AtomicInteger();

    static {
        // Tees System.out so output still reaches the console and is also kept for smsCode. It
        // must be in place before the server starts, or its first codes are missed.
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (SERVER_LOG) {
                    SERVER_LOG.write(b);
                }
            }
        }, true));
        try {
            // Port 0 lets the system pick a free port, which port() reads back.
            SERVER = ShopServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        BASE = "http://127.0.0.1:" + SERVER.port() + "/";
        // Set before any activity is built, so the app's requests reach this server.
        System.setProperty("travilurl", BASE);
    }

    /** ButterKnife's debounce flag is static: a test that ends right after a tap would leave it off. */
    @Before
    public void enableTaps() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Taps a view and runs what the tap posts to the main looper. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds, the replies of the server being posted to it. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 10 s cap, so a condition that never holds fails instead of hanging the run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives the server thread time to answer; idling alone would spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A last idle runs whatever the step that met the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form post straight to the shop server, to set up or read back what it holds. */
    protected static String post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            // Fields come as name, value pairs, and only values are URL-encoded. ("mobile",
            // "13700000001", "code", "42") gives mobile=13700000001&code=42. An odd count throws,
            // and the exception is rethrown as IllegalStateException.
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(BASE + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last code the SMS stand-in sent to this mobile. */
    protected static String smsCode(String mobile) {
        String log;
        synchronized (SERVER_LOG) {
            log = SERVER_LOG.toString(StandardCharsets.UTF_8);
        }
        // The last match wins, so a resent code replaces an older one. The answer is null if this
        // mobile never got a code.
        Matcher matcher = Pattern.compile("code for " + mobile + ": (\\d+)").matcher(log);
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    /** A new mobile number, so that each test has a user of its own on this run's server. */
    protected static String newMobile() {
        // The first call gives 13700000001 and the second 13700000002.
        return String.valueOf(13700000000L + MOBILES.incrementAndGet());
    }

    /**
     * Logs a new user in on the server and stores what LogonAct stores, so the screens see a
     * logged-in user; answers the uid.
     */
    protected int login(String mobile) {
        post("api/issued", "mobile", mobile);
        // The code has to be issued first so that it is in the log when smsCode reads it.
        String reply = post("api/ifcodeAndroid", "mobile", mobile, "code", smsCode(mobile));
        Matcher matcher = Pattern.compile("\"uid\":(\\d+)").matcher(reply);
        if (!matcher.find()) {
            fail(reply);
        }
        int uid = Integer.parseInt(matcher.group(1));
        // commit writes synchronously, so the prefs hold the login before the caller builds a
        // screen.
        context().getSharedPreferences("login_message", Context.MODE_PRIVATE).edit()
                .putInt("uid", uid).putString("phone", mobile).putBoolean("islogin", true).commit();
        return uid;
    }

    /** The status text LoadingLayout lays over the page below root; GONE while the page itself shows. */
    protected static TextView status(View root) {
        ViewGroup loading = root.findViewById(R.id.loading);
        // Relies on the status text being LoadingLayout's last child.
        return (TextView) loading.getChildAt(loading.getChildCount() - 1);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) of the dialog shown last. */
    protected static void tapDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Covers platform and AppCompat dialogs. Another Dialog type fails the cast, and no dialog
        // at all gives a NullPointerException.
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity opened last, as its class. */
    protected static Class<?> started(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call sees the next one or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : classOf(intent);
    }

    protected static Class<?> classOf(Intent intent) {
        try {
            // An intent without an explicit component has a null getComponent() and throws here.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
