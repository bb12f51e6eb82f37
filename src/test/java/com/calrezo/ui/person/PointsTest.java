/*
 * Checks the points sign-in screen and the points ledger for a logged-in member. Signing in adds
 * the day's points once, resets the journal to its first page, and disables the button. A second
 * sign-in the same day is refused. Loads made while the server is stopped show a toast and leave
 * the screen as it was. The page that failed then loads on the next pull, once a new server is
 * running and the member has logged in again.
 */
package com.calrezo.ui.person;

import static com.calrezo.StandIn.lines;
import static com.calrezo.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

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

import java.time.LocalDate;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.logIn(server);
    }

    @Test
    public void signingInAddsTheDaysPointsOnceADay() {
        SignJifenActivity first = Robolectric.setupActivity(SignJifenActivity.class);
        // Both screens load before any sign-in, so each shows the member unsigned.
        SignJifenActivity second = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.settle();
        // Before signing in, this view shows the points a sign-in will add today.
        assertEquals("+5积分", text(second, R.id.sign_tv_jifen));
        assertEquals("75", text(first, R.id.sign_jifen_tv_num));
        assertTrue(first.findViewById(R.id.sign_iv_button).isEnabled());

        // at the journal's second page, the sign-in starts it again at page 1 with the new sign-in first
        StandIn.pull(first.findViewById(R.id.sign_ptrv_refresh), -300);
        StandIn.click(first, R.id.sign_iv_button);
        // A sign-in adds 5 points, taking 75 to 80.
        assertEquals("80", text(first, R.id.sign_jifen_tv_num));
        assertEquals("已签到", text(first, R.id.sign_tv_signed));
        assertFalse(first.findViewById(R.id.sign_iv_button).isEnabled());
        ListView journal = first.findViewById(R.id.sign_lv_rizhi);
        assertEquals(10, lines(journal).size());
        String today = lines(journal).get(0);
        // The newest entry is today's sign-in, shown first and ending with its 5 points.
        assertTrue(today, today.startsWith("详细：签到 " + LocalDate.now()) && today.endsWith(" 5"));

        // the screen opened before the sign-in still offers it: the stand-in refuses, the screen stays unsigned
        StandIn.click(second, R.id.sign_iv_button);
        assertEquals("今天已经签到过了", StandIn.toast());
        assertEquals("75|签到", text(second, R.id.sign_jifen_tv_num) + "|" + text(second, R.id.sign_tv_signed));
        assertTrue(second.findViewById(R.id.sign_iv_button).isEnabled());

        // A screen opened after the sign-in loads the signed state from the server and disables
        // the button.
        SignJifenActivity again = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.settle();
        assertEquals("已签到", text(again, R.id.sign_tv_signed));
        assertEquals("坚持哦！", text(again, R.id.sign_tv_jifen));
        assertFalse(again.findViewById(R.id.sign_iv_button).isEnabled());
    }

    /** Without the server a sign-in or a page is told and not taken as done; the next pull loads the page. */
    @Test
    public void failedSignInAndPageAreToldAndTheButtonStays() throws Exception {
        SignJifenActivity screen = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.settle();
        server.stop();
        StandIn.click(screen, R.id.sign_iv_button);
        assertEquals("服务器错误", StandIn.toast());
        // The failed sign-in leaves the label and the button as they were.
        assertEquals("签到", text(screen, R.id.sign_tv_signed));
        assertTrue(screen.findViewById(R.id.sign_iv_button).isEnabled());
        PullToRefreshView pull = screen.findViewById(R.id.sign_ptrv_refresh);
        // This pull fails while the server is stopped; the pull after the restart must load page
        // 2, so 10 + 1 rows means the failure did not move the page on.
        StandIn.pull(pull, -300);
        StandIn.logIn(StandIn.start());
        StandIn.pull(pull, -300);
        assertEquals(11, lines((ListView) screen.findViewById(R.id.sign_lv_rizhi)).size());
    }

    /** A member's first sign-in fills the journal, which was empty. */
    @Test
    public void firstSignInReplacesTheEmptyJournal() {
        // The second member has an empty journal, so the empty placeholder shows first.
        StandIn.logIn("13800000002", "123456");
        SignJifenActivity screen = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.null_ll_data).getVisibility());
        StandIn.click(screen, R.id.sign_iv_button);
        // After the first sign-in the journal holds that one entry and the placeholder is hidden.
        assertEquals(1, lines((ListView) screen.findViewById(R.id.sign_lv_rizhi)).size());
        assertEquals(View.GONE, screen.findViewById(R.id.null_ll_data).getVisibility());
    }

    @Test
    public void pointsDetailListsTheLedgerPageByPage() throws Exception {
        JiFenDetailActivity screen = Robolectric.setupActivity(JiFenDetailActivity.class);
        StandIn.settle();
        ListView list = screen.findViewById(R.id.lv_jifen_detail);
        assertEquals(10, lines(list).size());
        // The ledger's newest entry comes first.
        assertEquals("详细:签到 2024-05-11 08:33:10 5", lines(list).get(0));
        // a page that fails is told, and the next pull loads it
        server.stop();
        StandIn.pull(screen.findViewById(R.id.ptrv_jifen_refresh), -300);
        assertEquals("服务器错误", StandIn.toast());
        StandIn.logIn(StandIn.start());
        StandIn.pull(screen.findViewById(R.id.ptrv_jifen_refresh), -300);
        // 12 rows after the failed pull and the retry means page 2 held 2 entries and was loaded
        // once.
        assertEquals(12, lines(list).size());
        assertEquals("详细:注册赠送 2024-04-30 09:12:05 20", lines(list).get(11));
        StandIn.pull(screen.findViewById(R.id.ptrv_jifen_refresh), -300);
        assertEquals("没有更多数据了", StandIn.toast());
    }
}
