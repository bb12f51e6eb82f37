package com.calrezo.ui.person;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class CentresTest {

    @Before
    public void setUp() throws Exception {
        Screens.logIn(StandIn.start());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The centre's rows: 10 newest first, then the 2 of page 2 after a pull; 提现 opens the withdrawal. */
    private static void pagesAndWithdraws(Activity screen, String first, String last) {
        ListView list = (ListView) screen.findViewById(R.id.dl_lv);
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(first, Screens.row(list, 0));
        Screens.pullUp((PullToRefreshView.OnFooterRefreshListener) screen, (PullToRefreshView) screen.findViewById(R.id.dl_list_ptrv_refresh));
        StandIn.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals(last, Screens.row(list, 11));
        screen.findViewById(R.id.dl_tv_tx).performClick();
        shadowOf(getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals(TakeMoneyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agentCentreShowsItsMoneyAndCommissions() {
        DLCenterActivity screen = Robolectric.setupActivity(DLCenterActivity.class);
        StandIn.waitFor(() -> text(screen, R.id.dl_tv_price).equals("132.00"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.dl_ll_type_gd).getVisibility());
        pagesAndWithdraws(screen, "推荐 孙浩 报名 家教\n2024-05-12 10:00\n¥ 16.50\n", "推荐 张伟 报名 服务员\n2024-05-01 10:00\n¥ 5.50\n");
    }

    @Test
    public void shareholderCentreShowsItsTeamMoneyAndCommissions() {
        GDCenterActivity screen = Robolectric.setupActivity(GDCenterActivity.class);
        StandIn.waitFor(() -> text(screen, R.id.dl_tv_price).equals("372.00"));
        assertEquals("股东中心|华东一队", text(screen, R.id.dl_tv_title) + "|" + text(screen, R.id.dl_tv_level));
        pagesAndWithdraws(screen, "团队成员 张伟 完成兼职分红\n2024-06-12 18:30\n¥ 42.00\n", "团队成员 孙浩 完成兼职分红\n2024-06-01 18:30\n¥ 20.00\n");
    }
}
