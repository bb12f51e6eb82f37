/*
 * Checks the agent centre and the shareholder centre, which share the dl_ layout ids.
 * pagesAndWithdraws runs the checks both centres pass: a first page of 10 rows, 2 more after a
 * pull, and a withdraw button that opens the withdrawal screen. failedLoadIsTold covers a load
 * made while the server is stopped. The failing cases stop the server, and where the test goes on
 * it starts a new one and logs in again, because the new server does not know the old key.
 */
package com.calrezo.ui.person;

import static com.calrezo.StandIn.lines;
import static com.calrezo.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.person.activity.GDCenterActivity;
import com.calrezo.ui.person.activity.dljm.DLCenterActivity;
import com.calrezo.ui.person.activity.mypurse.TakeMoneyActivity;
import com.calrezo.view.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CentresTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /** The centre's rows: 10 newest first, then the 2 of page 2 after a pull; 提现 opens the withdrawal. */
    private static void pagesAndWithdraws(Activity screen, String first, String last) {
        ListView list = screen.findViewById(R.id.dl_lv);
        // 10 rows before any pull means the first page holds 10; after the pull 12 means page 2
        // held the last 2, so index 11 is the oldest.
        assertEquals(10, lines(list).size());
        assertEquals(first, lines(list).get(0));
        StandIn.pull(screen.findViewById(R.id.dl_list_ptrv_refresh), -300);
        assertEquals(12, lines(list).size());
        assertEquals(last, lines(list).get(11));
        StandIn.click(screen, R.id.dl_tv_tx);
        assertEquals(TakeMoneyActivity.class.getName(), StandIn.started(screen));
    }

    /** The data's agreed agent, logged in on the login screen, reaches its centre from the 我的 tab. */
    @Test
    public void agreedAgentOpensTheAgentCentreWithItsMoneyAndCommissions() {
        StandIn.logIn("13800000002", "123456");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        StandIn.click(main, R.id.main_tab_person);
        // An agreed agent's tab lists the 代理中心 row, where the member in MeTabTest sees 代理加盟;
        // tapping it opens the centre checked below.
        assertEquals("陈立\n13800000002\n个人信息\n我的钱包\n签到领积分\n我的收藏\n我的经纪人\n我的推广\n代理中心\n关于我们\n",
                StandIn.screenText(main.findViewById(R.id.main_content)));
        StandIn.click(main, R.id.person_ll_joincenter);
        DLCenterActivity screen = Robolectric.buildActivity(DLCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.settle();
        assertEquals("代理中心|132.00", text(screen, R.id.dl_tv_title) + "|" + text(screen, R.id.dl_tv_price));
        // The agent centre keeps the shareholder-only block INVISIBLE.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.dl_ll_type_gd).getVisibility());
        pagesAndWithdraws(screen, "推荐 孙浩 报名 家教 2024-05-12 10:00 ¥ 16.50", "推荐 张伟 报名 服务员 2024-05-01 10:00 ¥ 5.50");
    }

    /** A load that fails closes its loading dialog and is told. */
    private static void failedLoadIsTold(PullToRefreshView pull, float dy) {
        StandIn.pull(pull, dy);
        // The loading dialog must be closed after the failure, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器错误", StandIn.toast());
    }

    /** A centre without commissions keeps its pull, and a pull shows the first one when it comes. */
    @Test
    public void emptyAgentCentreShowsCommissionsOnAPull() {
        StandIn.logIn(server);
        DLCenterActivity screen = Robolectric.setupActivity(DLCenterActivity.class);
        StandIn.settle();
        PullToRefreshView pull = screen.findViewById(R.id.dl_list_ptrv_refresh);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.null_ll_data).getVisibility());
        assertEquals(View.VISIBLE, pull.getVisibility());
        // Moving a commission of member 2 to member 1 gives the empty centre one row for its next
        // load.
        server.store().find("agent_commissions", "member_id", "2").addProperty("member_id", "1");
        // A positive pull reloads from page 1, so the new commission shows and the empty
        // placeholder is hidden.
        StandIn.pull(pull, 300);
        assertEquals("[推荐 张伟 报名 服务员 2024-05-01 10:00 ¥ 5.50]",
                lines((ListView) screen.findViewById(R.id.dl_lv)).toString());
        assertEquals(View.GONE, screen.findViewById(R.id.null_ll_data).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dl_lv).getVisibility());
        server.stop();
        failedLoadIsTold(pull, 300);
    }

    @Test
    public void shareholderCentreShowsItsTeamMoneyAndCommissions() throws Exception {
        StandIn.logIn(server);
        GDCenterActivity screen = Robolectric.setupActivity(GDCenterActivity.class);
        StandIn.settle();
        assertEquals("372.00", text(screen, R.id.dl_tv_price));
        assertEquals("股东中心|华东一队", text(screen, R.id.dl_tv_title) + "|" + text(screen, R.id.dl_tv_level));
        // a page that fails is told, and the next pull loads it
        server.stop();
        failedLoadIsTold(screen.findViewById(R.id.dl_list_ptrv_refresh), -300);
        StandIn.logIn(server = StandIn.start());
        pagesAndWithdraws(screen, "团队成员 张伟 完成兼职分红 2024-06-12 18:30 ¥ 42.00", "团队成员 孙浩 完成兼职分红 2024-06-01 18:30 ¥ 20.00");
    }
}
