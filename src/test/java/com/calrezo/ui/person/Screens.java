package com.calrezo.ui.person;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calrezo.StandIn;
import com.calrezo.view.PullToRefreshView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;

/** Helpers of the person screens' tests: a logged-in member, and reading and paging their lists. */
final class Screens {

    private Screens() {
    }

    /** Logs member 1 in as the login screen does: its key in "jf_login". */
    static void logIn(StandInServer server) {
        String key = server.store().login(server.store().find("members", "member_id", "1"));
        RuntimeEnvironment.getApplication().getSharedPreferences("jf_login", Context.MODE_PRIVATE)
                .edit().putString("key", key).commit();
    }

    /** The text of the list's row at position, "" while the list has no such row. */
    static String row(ListView list, int position) {
        ListAdapter rows = list.getAdapter();
        return rows == null || rows.getCount() <= position ? "" : StandIn.screenText(rows.getView(position, null, list));
    }

    /** Pulls the list up: the screen's footer listener, then its one-second delay. */
    static void pullUp(PullToRefreshView.OnFooterRefreshListener screen, PullToRefreshView view) {
        screen.onFooterRefresh(view);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
