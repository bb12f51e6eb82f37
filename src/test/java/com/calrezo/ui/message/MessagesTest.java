/*
 * Tests the message screens against the StandIn server. System messages, activity pushes and red
 * packets each load from the server for a logged-in member, ten rows a page. open logs in, builds
 * a screen and settles its first answers; pulling the refresh view up loads the next page, and
 * rows open their detail or job screen. After the server restarts, each screen toasts a login
 * prompt. Logged out, each entry of the message tab opens its screen, which then starts login.
 */
package com.calrezo.ui.message;

import static com.calrezo.StandIn.lines;
import static com.calrezo.StandIn.rows;
import static com.calrezo.StandIn.settle;
import static com.calrezo.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.message.activity.ActivePushActivity;
import com.calrezo.ui.message.activity.MessageDetailActivity;
import com.calrezo.ui.message.activity.RedPackageActivity;
import com.calrezo.ui.message.activity.SystemMessageActivity;
import com.calrezo.ui.message.activity.bmjl.JoinInfoActivity;
import com.calrezo.view.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /** The screen opened by a logged-in member, its first answers shown. */
    private <T extends Activity> T open(Class<T> screen) {
        // Logging in first means the screen's first requests already carry the member's key.
        StandIn.logIn(server);
        T opened = Robolectric.setupActivity(screen);
        settle();
        return opened;
    }

    @Test
    public void myMessagesPageAndARowOpensItsDetail() {
        SystemMessageActivity screen = open(SystemMessageActivity.class);
        ListView list = screen.findViewById(R.id.message_lv_message_list);
        // 11 messages of the data and one per sign-up (7), newest first, 10 a page
        assertEquals(10, list.getAdapter().getCount());
        // The first line is the newest message, a sign-up notice.
        assertEquals("2026-12-10 09:30 您报名的职位「超市促销员」已报名。", lines(list).get(0));

        PullToRefreshView refresh = screen.findViewById(R.id.message_list_ptrv_refresh);
        // A pull of -300 drags upward and loads the second page, which holds the 8 remaining rows:
        // 18 minus 10.
        StandIn.pull(refresh, -300);
        assertEquals(18, list.getAdapter().getCount());
        // Index 17 is the last and oldest row.
        assertEquals("您报名的职位「咖啡店店员」奖励已发放。", text(rows(list).get(17), R.id.message_tv_content));
        // Once all 18 rows are shown, a further pull only toasts that there is nothing more.
        StandIn.pull(refresh, -300);
        assertEquals("没有更多数据了", StandIn.toast());

        // Row 12, on the second page, still opens its own detail screen.
        list.performItemClick(rows(list).get(12), 12, 12);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        View detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get().getWindow().getDecorView();
        // Settling lets the detail screen's request land before its time and content are read.
        settle();
        assertEquals("2026-11-23 18:30", text(detail, R.id.message_detail_tv_time));
        assertEquals("新用户专享：首次报名成功后可领取积分奖励。", text(detail, R.id.message_detail_tv_content));
    }

    @Test
    public void activityPushesAreListedAPageAtATime() {
        ActivePushActivity screen = open(ActivePushActivity.class);
        ListView list = screen.findViewById(R.id.message_lv_message_list_act);
        // Twelve pushes load as ten rows, then two more after a pull, with index 11 the oldest.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("2026-12-09 10:00 [签到活动]本月签到满 20 天抽取话费。", lines(list).get(0));

        StandIn.pull(screen.findViewById(R.id.message_list_ptrv_refresh_act), -300);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("2026-08-01 10:00 [高温补贴]户外职位每天加发 20 元补贴。", lines(list).get(11));
    }

    @Test
    public void anExpiredKeyIsToldToLogInAgain() throws Exception {
        StandIn.logIn(server);
        // The key from the first login is kept while start replaces the server, and the new server
        // answers every screen below with a login prompt.
        server = StandIn.start();
        for (Class<? extends Activity> screen : Arrays.asList(SystemMessageActivity.class, ActivePushActivity.class,
                RedPackageActivity.class)) {
            Robolectric.setupActivity(screen);
            settle();
            assertEquals("请先登录", StandIn.toast());
            // Resetting the toasts makes each screen's check read its own toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void todaysRedPacketsListAndARowOpensItsJobInRedPacketMode() {
        RedPackageActivity screen = open(RedPackageActivity.class);
        ListView list = screen.findViewById(R.id.redbox_lv_message_list);
        // the third packet of the data ran out before today
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("普工红包 8 元 电子厂普工 · 精工电子厂", lines(list).get(1));

        list.performItemClick(rows(list).get(1), 1, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are 4; they are the "id" and "cid" that the detail screen's red packet entry
        // reads.
        assertEquals("4", next.getStringExtra("id"));
        assertEquals("4", next.getStringExtra("cid"));
        View detail = Robolectric.buildActivity(JobDetailActivity.class, next).setup().get().getWindow().getDecorView();
        settle();
        assertEquals("电子厂普工", text(detail, R.id.detail_tv_job_name));
        // the red packet's giver
        assertEquals("示例人才网", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dia_tv_name));
    }

    @Test
    public void loggedOutEachEntryOfTheTabOpensLogin() {
        // No member is logged in, so each screen below finds no key.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The message tab must be selected before its entries can be clicked.
        StandIn.click(main, R.id.main_tab_message);
        int[] entries = {R.id.message_entry_system, R.id.message_entry_push, R.id.message_entry_packet,
                R.id.message_entry_sign};
        Class<?>[] screens = {SystemMessageActivity.class, ActivePushActivity.class, RedPackageActivity.class,
                JoinInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            StandIn.click(main, entries[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // asSubclass turns the Class<?> array element into an activity class that
            // buildActivity accepts.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            assertEquals(LoginActivity.class.getName(), StandIn.started(screen));
            // Login is the only screen started; the previous call already removed its intent, so
            // nothing is left.
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
