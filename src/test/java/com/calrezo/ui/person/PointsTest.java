package com.calrezo.ui.person;

import static com.calrezo.StandIn.lines;
import static com.calrezo.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.person.activity.myjifen.JiFenDetailActivity;
import com.calrezo.ui.person.activity.myjifen.SignJifenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.logIn(StandIn.start());
    }

    @Test
    public void signingInAddsTheDaysPointsOnceADay() {
        SignJifenActivity first = Robolectric.setupActivity(SignJifenActivity.class);
        SignJifenActivity second = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.settle();
        assertEquals("+5积分", text(second, R.id.sign_tv_jifen));
        assertEquals("75", text(first, R.id.sign_jifen_tv_num));
        assertTrue(first.findViewById(R.id.sign_iv_button).isEnabled());

        StandIn.click(first, R.id.sign_iv_button);
        assertEquals("80", text(first, R.id.sign_jifen_tv_num));
        assertEquals("已签到", text(first, R.id.sign_tv_signed));
        assertFalse(first.findViewById(R.id.sign_iv_button).isEnabled());
        String today = lines((ListView) first.findViewById(R.id.sign_lv_rizhi)).get(0);
        assertTrue(today, today.startsWith("详细：签到 " + LocalDate.now()) && today.endsWith(" 5"));

        // the screen opened before the sign-in still offers it: the stand-in refuses
        StandIn.click(second, R.id.sign_iv_button);
        assertEquals("今天已经签到过了", StandIn.toast());
        assertEquals("75", text(second, R.id.sign_jifen_tv_num));

        SignJifenActivity again = Robolectric.setupActivity(SignJifenActivity.class);
        StandIn.settle();
        assertEquals("已签到", text(again, R.id.sign_tv_signed));
        assertEquals("坚持哦！", text(again, R.id.sign_tv_jifen));
        assertFalse(again.findViewById(R.id.sign_iv_button).isEnabled());
    }

    @Test
    public void pointsDetailListsTheLedgerPageByPage() {
        JiFenDetailActivity screen = Robolectric.setupActivity(JiFenDetailActivity.class);
        StandIn.settle();
        ListView list = screen.findViewById(R.id.lv_jifen_detail);
        assertEquals(10, lines(list).size());
        assertEquals("详细:签到 2024-05-11 08:33:10 5", lines(list).get(0));
        StandIn.pull(screen.findViewById(R.id.ptrv_jifen_refresh), -300);
        assertEquals(12, lines(list).size());
        assertEquals("详细:注册赠送 2024-04-30 09:12:05 20", lines(list).get(11));
        StandIn.pull(screen.findViewById(R.id.ptrv_jifen_refresh), -300);
        assertEquals("没有更多数据了", StandIn.toast());
    }
}
