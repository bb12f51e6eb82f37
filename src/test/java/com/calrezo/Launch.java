package com.calrezo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calrezo.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the program (README: the start command, not part of the tests): the server stand-in,
 * then SplashActivity under Robolectric through to the screen it opens, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        StandIn.start();
        Activity screen = Robolectric.setupActivity(SplashActivity.class);
        print(screen);
        for (int step = 0; step < 3; step++) {
            Intent next = null;
            for (int wait = 0; wait < 100 && next == null; wait++) {
                Thread.sleep(50);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            StandIn.waitFor(() -> true);
            Thread.sleep(500);
            shadowOf(getMainLooper()).idle();
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        System.out.print(StandIn.screenText(screen.getWindow().getDecorView()));
    }
}
