/*
 * Checks how the splash screen reacts to the version stored in the StandIn store's "app" record,
 * which publish sets. If the version matches, main opens after two seconds. If the server does not
 * answer, main still opens. A newer version shows a dialog: its positive button downloads the
 * package and starts its install. Its negative button goes on to main unless lastForce is "1", in
 * which case the splash finishes without starting anything.
 */
package com.calrezo.ui.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.calrezo.MainActivity;
import com.calrezo.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /**
     * Each call overwrites both fields, so a second publish in a test replaces the first for any
     * splash started after it.
     */
    private void publish(String version, String lastForce) {
        server.store().data.getAsJsonObject("app").addProperty("version", version);
        server.store().data.getAsJsonObject("app").addProperty("lastForce", lastForce);
    }

    @Test
    public void sameVersionOpensMainAfterTwoSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        StandIn.settle();
        // the answer schedules the move to MainActivity 2 s ahead
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1990));
        // At 1990 ms nothing has started yet. peek leaves the intent in place, so the later get
        // can still read it.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Ten more milliseconds bring the clock to exactly 2000 ms, and main must start then.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAnswerToTheVersionCheckStillOpensMain() {
        server.stop();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // No fixed delay is asserted here; the test only waits until some activity has been
        // started.
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), StandIn.started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionDownloadsTheApkAndInstallsIt() throws Exception {
        // Version 2.0 with lastForce "1" makes the update mandatory; the dialog's message is the
        // update text.
        publish("2.0", "1");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新内容：修复了一些问题", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs before the install intent is started, so the test waits for that
        // intent.
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path points at the downloaded file, named after the published version
        // 2.0.
        File apk = new File(install.getData().getPath());
        assertEquals("jfzp2.0.apk", apk.getName());
        // The file on disk must match, byte for byte, the package the store serves.
        assertArrayEquals(server.store().file("calrezo.apk"), Files.readAllBytes(apk.toPath()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingTheUpdateGoesOnUnlessItIsForced() {
        publish("2.0", "0");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With lastForce "0", cancelling goes on to main.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle runs the work the click posted before the started screen is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), StandIn.started(splash));

        // Without the reset, the wait below would end at once on the old dialog.
        ShadowAlertDialog.reset();
        publish("2.0", "1");
        SplashActivity forced = Robolectric.setupActivity(SplashActivity.class);
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // With the forced update cancelled, nothing is started and the splash finishes.
        assertNull(shadowOf(forced).getNextStartedActivity());
        assertTrue(forced.isFinishing());
    }
}
