package com.calrezo.ui.home.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the finding-jobs tests. */
final class Screens {

    private Screens() {
    }

    /** Idles the main looper until no request is under way and no answer is waiting. */
    static void settle() {
        StandIn.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(getMainLooper()).isIdle());
    }

    /** Starts the screen the activity opened last, as the app does, and lets its requests land. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().get();
        settle();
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

    /** The rows of a list, as its adapter draws them. */
    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The text each row of a list shows in the view of the given id. */
    static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The job names of a job list. */
    static List<String> jobs(JobListActivity screen) {
        return column(screen.findViewById(R.id.lv_form), R.id.tv_company_name);
    }
}
