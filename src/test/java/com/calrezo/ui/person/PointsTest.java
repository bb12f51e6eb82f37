package com.calrezo.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.person.activity.myjifen.JiFenDetailActivity;
import com.calrezo.ui.person.activity.myjifen.SignJifenActivity;
import com.calrezo.view.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        Screens.logIn(server);
    }

    private static TextView text(SignJifenActivity screen, int id) {
        return (TextView) screen.findViewById(id);
    }

    @Test
    public void signingInAddsTheDaysPointsOnceADay() {
        SignJifenActivity first = Robolectric.setupActivity(SignJifenActivity.class);
        SignJifenActivity second = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.waitFor(() -> text(second, R.id.sign_tv_jifen).getText().toString().equals("+5积分"));
        assertEquals("75", text(first, R.id.sign_jifen_tv_num).getText().toString());
        assertTrue(first.findViewById(R.id.sign_iv_button).isEnabled());

        first.findViewById(R.id.sign_iv_button).performClick();
        StandIn.waitFor(() -> text(first, R.id.sign_jifen_tv_num).getText().toString().equals("80"));
        assertEquals("已签到", text(first, R.id.sign_tv_signed).getText().toString());
        assertFalse(first.findViewById(R.id.sign_iv_button).isEnabled());
        ListView journal = (ListView) first.findViewById(R.id.sign_lv_rizhi);
        StandIn.waitFor(() -> Screens.row(journal, 0).startsWith("详细：签到\n" + LocalDate.now()));
        assertTrue(Screens.row(journal, 0).endsWith("\n5\n"));

        // the screen opened before the sign-in still offers it: the stand-in refuses
        second.findViewById(R.id.sign_iv_button).performClick();
        StandIn.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("75", text(second, R.id.sign_jifen_tv_num).getText().toString());

        SignJifenActivity again = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.waitFor(() -> text(again, R.id.sign_tv_signed).getText().toString().equals("已签到"));
        assertEquals("坚持哦！", text(again, R.id.sign_tv_jifen).getText().toString());
        assertFalse(again.findViewById(R.id.sign_iv_button).isEnabled());
    }

    @Test
    public void pointsDetailListsTheLedgerPageByPage() {
        JiFenDetailActivity screen = Robolectric.setupActivity(JiFenDetailActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.lv_jifen_detail);
        PullToRefreshView refresh = (PullToRefreshView) screen.findViewById(R.id.ptrv_jifen_refresh);
        StandIn.waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("详细:签到\n2024-05-11 08:33:10\n5\n", Screens.row(list, 0));
        Screens.pullUp(screen, refresh);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("详细:注册赠送\n2024-04-30 09:12:05\n20\n", Screens.row(list, 11));
        Screens.pullUp(screen, refresh);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }
}
