package com.calrezo.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.StandIn;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the finding-jobs tests. */
final class Screens {

    private Screens() {
    }

    /** Starts the screen the activity opened last, as the app does, and lets its requests land. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        StandIn.settle();
        return screen;
    }

    /** The texts of the labels in a group. */
    static List<String> labels(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The job names of a job list. */
    static List<String> jobs(JobListActivity screen) {
        return StandIn.column(screen.findViewById(R.id.lv_form), R.id.tv_company_name);
    }
}
