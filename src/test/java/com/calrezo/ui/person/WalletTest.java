package com.calrezo.ui.person;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.person.activity.mypurse.AccountTypeActivity;
import com.calrezo.ui.person.activity.mypurse.AddTakeMoneyTypeActivity;
import com.calrezo.ui.person.activity.mypurse.EmploymentSubsidiesActivity;
import com.calrezo.ui.person.activity.mypurse.MyPurseActivity;
import com.calrezo.ui.person.activity.mypurse.SpreadAwardActivity;
import com.calrezo.ui.person.activity.mypurse.TakeMoneyActivity;
import com.calrezo.ui.person.activity.mypurse.TakeMoneyRecordActivity;
import com.calrezo.ui.person.activity.mypurse.TakeMoneyTypeActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The wallet screens on a phone-sized screen, logged in as member 1, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WalletTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        String key = server.store().login(server.store().find("members", "member_id", "1"));
        RuntimeEnvironment.getApplication().getSharedPreferences("jf_login", Context.MODE_PRIVATE)
                .edit().putString("key", key).commit();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** The list's rows (as their screen text) once the list has at least min of them. */
    private static List<String> rows(Activity screen, int list, int min) {
        ListView view = screen.findViewById(list);
        StandIn.waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() >= min);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            rows.add(StandIn.screenText(view.getAdapter().getView(i, null, view)).replace('\n', ' ').trim());
        }
        return rows;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A finger drag by dx, dy from x, y of the view, then a second for the screen's delay. */
    private static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Scrolls the list to its end and pulls up there. */
    private static void pullUp(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        view.setSelection(view.getCount() - 1);
        shadowOf(getMainLooper()).idle();
        View pull = screen.findViewById(R.id.ptrv_refresh);
        drag(pull, pull.getWidth() / 2f, pull.getHeight() / 2f, 0, -300);
    }

    @Test
    public void walletShowsTheBalanceAndPagesThroughTheIncome() {
        MyPurseActivity purse = open(MyPurseActivity.class);
        List<String> rows = rows(purse, R.id.lv_money_detail, 10);
        StandIn.waitFor(() -> !text(purse, R.id.tv_account_money).isEmpty());
        assertEquals("181.00 231.00 50.00", text(purse, R.id.tv_account_money) + " "
                + text(purse, R.id.tv_total_money) + " " + text(purse, R.id.tv_yj_take_money));
        assertEquals(10, rows.size());
        assertEquals("每日红包 2024-05-01 08:08 ¥2.42", rows.get(0));

        pullUp(purse, R.id.lv_money_detail);
        rows = rows(purse, R.id.lv_money_detail, 13);
        assertEquals("每日红包 2024-04-01 08:10 ¥1.50", rows.get(12));
        pullUp(purse, R.id.lv_money_detail);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(13, rows(purse, R.id.lv_money_detail, 13).size());

        // the wallet opens withdraw, records, allowances and referral rewards
        int[] buttons = {R.id.tv_take_money, R.id.tv_jybt, R.id.tv_tgjl};
        Class<?>[] screens = {TakeMoneyActivity.class, EmploymentSubsidiesActivity.class, SpreadAwardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            purse.findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(purse).getNextStartedActivity().getComponent().getClassName());
        }
        ((ViewGroup) purse.findViewById(R.id.title_purse)).getChildAt(2).performClick();
        assertEquals(TakeMoneyRecordActivity.class.getName(),
                shadowOf(purse).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBankCardIsAddedThroughThePickerAndDeletedWithTheSwipeMenu() {
        TakeMoneyTypeActivity methods = open(TakeMoneyTypeActivity.class);
        rows(methods, R.id.lv_tx_type, 1);
        methods.findViewById(R.id.btn_add_take_money_type).performClick();
        AddTakeMoneyTypeActivity add = open(AddTakeMoneyTypeActivity.class, shadowOf(methods).getNextStartedActivity());
        StandIn.waitFor(() -> text(add, R.id.tv_add_type).equals("支付宝"));
        assertEquals(View.GONE, add.findViewById(R.id.rl_bank_name).getVisibility());

        add.findViewById(R.id.rl_add_type).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        AccountTypeActivity picker = open(AccountTypeActivity.class, pick);
        assertEquals("[支付宝, 银行卡, 微信转账]", rows(picker, R.id.lv_select_type, 3).toString());
        shadowOf((ListView) picker.findViewById(R.id.lv_select_type)).performItemClick(1);
        assertTrue(picker.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("银行卡", text(add, R.id.tv_add_type));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_bank_name).getVisibility());

        ((EditText) add.findViewById(R.id.et_bank_name)).setText("中国银行");
        ((EditText) add.findViewById(R.id.et_bank_addr)).setText("北京分行");
        ((EditText) add.findViewById(R.id.et_add_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.et_add_account)).setText("6222,0000,1111");
        shadowOf(getMainLooper()).idle();
        add.findViewById(R.id.btn_common).performClick();
        assertEquals(TakeMoneyActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        StandIn.waitFor(() -> server.store().list("withdraw_methods").size() == 2);

        TakeMoneyTypeActivity list = open(TakeMoneyTypeActivity.class);
        assertEquals("[支付宝 王小明 13800000001, 银行卡 王小明 622200001111]", rows(list, R.id.lv_tx_type, 2).toString());
        ListView view = list.findViewById(R.id.lv_tx_type);
        View row = view.getChildAt(1);
        drag(view, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, -200, 0);
        ViewGroup menu = (ViewGroup) ((ViewGroup) view.getChildAt(1)).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.getChildAt(0).performClick();
        StandIn.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[支付宝 王小明 13800000001]", rows(list, R.id.lv_tx_type, 1).toString());
        assertEquals(1, server.store().list("withdraw_methods").size());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndTooMuchIsRefused() {
        TakeMoneyActivity take = open(TakeMoneyActivity.class);
        EditText amount = take.findViewById(R.id.et_take_money_number);
        StandIn.waitFor(() -> text(take, R.id.tv_title).equals("支付宝") && "可提现181.00".equals(String.valueOf(amount.getHint())));
        amount.setText("81");
        take.findViewById(R.id.btn_take_money).performClick();
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现申请已提交，请等待审核", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent records = shadowOf(take).getNextStartedActivity();
        assertEquals(TakeMoneyRecordActivity.class.getName(), records.getComponent().getClassName());

        List<String> rows = rows(open(TakeMoneyRecordActivity.class, records), R.id.lv_record, 3);
        assertTrue(rows.get(0), rows.get(0).startsWith("¥81.00 审核中 支付宝 13800000001 实到¥81.00"));
        assertTrue(rows.get(1), rows.get(1).contains("未通过") && rows.get(1).contains("原因： 收款人姓名与账户不符"));
        MyPurseActivity purse = open(MyPurseActivity.class);
        StandIn.waitFor(() -> text(purse, R.id.tv_account_money).equals("100.00"));
        assertEquals("131.00", text(purse, R.id.tv_yj_take_money));

        shadowOf(getMainLooper()).idle();
        amount.setText("100.01");
        take.findViewById(R.id.btn_take_money).performClick();
        StandIn.waitFor(() -> "提现金额超出可提现余额100.00元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store().filter("withdrawals", "record_status", "0").size());
    }

    @Test
    public void allowancesShowTheirTotalAndRows() {
        EmploymentSubsidiesActivity allowance = open(EmploymentSubsidiesActivity.class);
        List<String> rows = rows(allowance, R.id.lv_subsidies, 3);
        assertEquals("[入职补贴：服务员 2024-04-26 16:45 ¥30.00, 就业补贴：服务员满月 2024-04-15 09:40 ¥100.00, "
                + "入职补贴：快递分拣 2024-04-03 10:00 ¥50.00]", rows.toString());
        StandIn.waitFor(() -> text(allowance, R.id.tv_get_reward).equals("180.00"));
    }

    @Test
    public void referralRewardsShowTotalPieTeamAndDetails() {
        SpreadAwardActivity award = open(SpreadAwardActivity.class);
        PieChart pie = award.findViewById(R.id.mPieChart);
        StandIn.waitFor(() -> text(award, R.id.tv_get_reward).equals("40.00") && pie.getData() != null);
        List<String> slices = new ArrayList<>();
        for (PieEntry slice : pie.getData().getDataSet().getValues()) {
            slices.add(slice.getLabel());
        }
        assertEquals("[已注册(2), 已报名(2), 已上岗(1)]", slices.toString());
        assertEquals("总人数:(5)", pie.getCenterText().toString());

        award.findViewById(R.id.ll_my_recommend).performClick();
        shadowOf(getMainLooper()).idle();
        List<String> team = rows(award, R.id.lv_recommend, 5);
        assertEquals("139****0006 2024-05-02", team.get(0));
        assertEquals(View.VISIBLE, award.findViewById(R.id.view_my_recommend).getVisibility());

        award.findViewById(R.id.ll_reward_detail).performClick();
        shadowOf(getMainLooper()).idle();
        ListView[] lists = new ListView[1];
        StandIn.waitFor(() -> (lists[0] = visibleList(award)) != null && lists[0].getAdapter() != null);
        assertEquals(4, lists[0].getAdapter().getCount());
        assertEquals("推广奖励：好友注册 2024-04-28 11:11 ¥5.00",
                StandIn.screenText(lists[0].getAdapter().getView(0, null, lists[0])).replace('\n', ' ').trim());
        assertEquals(View.GONE, award.findViewById(R.id.view_count).getVisibility());
    }

    /** The list of the fragment shown in the reward screen's frame. */
    private static ListView visibleList(Activity award) {
        ViewGroup frame = award.findViewById(R.id.framelayout);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View page = frame.getChildAt(i);
            if (page.getVisibility() == View.VISIBLE && page.findViewById(R.id.lv_recommend) != null) {
                return page.findViewById(R.id.lv_recommend);
            }
        }
        return null;
    }

    @Test
    public void laterPagesOfTheWithdrawalRecordsAreAddedToTheList() {
        for (int i = 0; i < 10; i++) {
            JsonObject record = server.store().list("withdrawals").get(0).getAsJsonObject().deepCopy();
            record.addProperty("total", i + ".00");
            server.store().add("withdrawals", "record_id", record);
        }
        TakeMoneyRecordActivity records = open(TakeMoneyRecordActivity.class);
        assertEquals(10, rows(records, R.id.lv_record, 10).size());
        pullUp(records, R.id.lv_record);
        List<String> rows = rows(records, R.id.lv_record, 12);
        assertEquals(12, rows.size());
        assertTrue(rows.get(11), rows.get(11).startsWith("¥50.00 已到账"));
    }
}
