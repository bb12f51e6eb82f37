package com.calrezo.ui.message;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.calrezo.StandIn;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import standin.StandInServer;

/** Helpers of the messages tab's tests. */
final class MessageTests {

    private MessageTests() {
    }

    /** Logs member 1 in the way the login screen does: its key in jf_login/key. */
    static String login(StandInServer server) {
        String key = server.store().login(server.store().find("members", "member_id", "1"));
        RuntimeEnvironment.getApplication().getSharedPreferences("jf_login", Context.MODE_PRIVATE)
                .edit().putString("key", key).commit();
        return key;
    }

    /** Waits until no request is under way and every answer has reached the screens. */
    static void settle() {
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        StandIn.waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
    }

    /** Row position of the list as the list shows it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
