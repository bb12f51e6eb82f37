package com.calrezo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.ui.login.LoginActivity;
import com.calrezo.view.PullToRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/** Test helpers: a fresh server stand-in for each test, waiting on the main looper, and using the screens. */
public final class StandIn {

    private static StandInServer server;

    /** The console, where the server stand-in's SMS gateway writes "SMS phone -> code". */
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                console.write(b, off, len);
            }
        }, true));
    }

    private StandIn() {
    }

    /** Starts the server stand-in afresh from its data files, on the port the app's setting names. */
    public static synchronized StandInServer start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new StandInServer(StandInServer.DEFAULT_PORT, new File("stubs/server/data")).start();
        return server;
    }

    /** Runs the main looper until the condition holds (responses arrive from okhttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until no request of the app's client is in flight and no answer is waiting. */
    public static void settle() {
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(getMainLooper()).isIdle());
    }

    /** Waits for the picture of the given width in the view (Picasso hands pictures on after a delay, so the clock runs). */
    public static void waitForPicture(ImageView view, int width) {
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return view.getDrawable() != null && view.getDrawable().getIntrinsicWidth() == width;
        });
    }

    /** Logs member 1 in as the login screen does: its session key in jf_login/key. */
    public static void logIn(StandInServer server) {
        String key = server.store().login(server.store().find("members", "member_id", "1"));
        RuntimeEnvironment.getApplication().getSharedPreferences("jf_login", Context.MODE_PRIVATE)
                .edit().putString("key", key).commit();
    }

    /** Logs in on the login screen with the phone and password, as a member does. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_edit_name, phone);
        type(login, R.id.login_edit_password, password);
        click(login, R.id.login_tv_login);
        return login;
    }

    /** The session key the app keeps, or null. */
    public static String key() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jf_login", Context.MODE_PRIVATE)
                .getString("key", null);
    }

    /** Taps the view, then settles (ButterKnife takes the next tap only after the main looper has run). */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the screen the activity started last. */
    public static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Drags the refresh view by dy (negative: up), waits out the screens' one-second delay and settles. */
    public static void pull(PullToRefreshView view, float dy) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == MotionEvent.ACTION_DOWN ? 500 : 500 + dy, 0));
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    /** The rows of a list, as its adapter draws them (none while it has no adapter). */
    public static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The text each row of a list shows in the view of the given id. */
    public static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** Each row of a list as one line: the texts it shows, spaced. */
    public static List<String> lines(ListView list) {
        List<String> lines = new ArrayList<>();
        for (View row : rows(list)) {
            lines.add(screenText(row).replace('\n', ' ').trim());
        }
        return lines;
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The last code the stand-in texted to the phone, or null. */
    public static String smsCode(String phone) {
        Matcher found = Pattern.compile("SMS " + phone + " \\S+ (\\d+)").matcher(console.toString());
        String code = null;
        while (found.find()) {
            code = found.group(1);
        }
        return code;
    }
}
