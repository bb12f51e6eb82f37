/*
 * Robolectric tests of the wallet screens on a 360 by 740 dp screen, each starting a fresh
 * StandInServer and logging in before it runs. Screens are opened with open(), which builds them
 * from an optional intent and settles their requests before any assertion. A screen that another
 * one starts is built from the intent the first one fired, and picker results are handed back with
 * receiveResult, so data flows between screens as on a device. Several tests change the store
 * before opening a screen to set up their case, and the fixed screen size gives rows a real width
 * and height for the swipe gesture.
 */
package com.calrezo.ui.person;

import static android.os.Looper.getMainLooper;
import static com.calrezo.StandIn.click;
import static com.calrezo.StandIn.lines;
import static com.calrezo.StandIn.started;
import static com.calrezo.StandIn.text;
import static com.calrezo.StandIn.toast;
import static com.calrezo.StandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The wallet screens on a phone-sized screen, logged in as member 1, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class WalletTest {

    /**
     * Replaced when a test restarts the server, so later store checks go to the new instance.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.logIn(server);
    }

    /** Opens the screen and lets its requests land. */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A null intent is allowed; setup() runs create through resume before the requests are
        // settled.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        StandIn.settle();
        return opened;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }

    /** The rows of the screen's list, each as one line. */
    private static List<String> rows(Activity screen, int list) {
        return lines(screen.findViewById(list));
    }

    /** A finger drag by dx from x, y of the list (a sideways swipe). */
    private static void swipe(View view, float x, float y, float dx) {
        // Every event uses one down time; the four moves step by a quarter of dx, e.g. dx -200
        // from x gives x-50, x-100, x-150, x-200, and the up event lands at x-200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling the main looper runs whatever the gesture posted, such as opening the row's menu,
        // before the test looks at it.
        shadowOf(getMainLooper()).idle();
    }

    private static void pullUp(Activity screen) {
        // A negative distance drags the refresh view upwards, which asks for the next page.
        StandIn.pull(screen.findViewById(R.id.ptrv_refresh), -300);
    }

    @Test
    public void walletShowsTheBalanceAndPagesThroughTheIncome() throws Exception {
        MyPurseActivity purse = open(MyPurseActivity.class);
        List<String> rows = rows(purse, R.id.lv_money_detail);
        // The balance, the total and the amount already withdrawn, joined by spaces.
        assertEquals("181.00 231.00 50.00", text(purse, R.id.tv_account_money) + " "
                + text(purse, R.id.tv_total_money) + " " + text(purse, R.id.tv_yj_take_money));
        // The first page holds ten rows.
        assertEquals(10, rows.size());
        assertEquals("每日红包 2024-05-01 08:08 ¥2.42", rows.get(0));

        // a failed load of page 2 is told, and the next pull asks for page 2 again
        server.stop();
        // With the server stopped, the pull fails with a toast; the server is then restarted and
        // logged into again, since a restarted server knows no session.
        pullUp(purse);
        assertEquals("网络错误", toast());
        server = StandIn.start();
        StandIn.logIn(server);
        pullUp(purse);
        rows = rows(purse, R.id.lv_money_detail);
        // Thirteen rows means ten from page 1 plus three from page 2, so the failed pull did not
        // move the page on.
        assertEquals(13, rows.size());
        assertEquals("每日红包 2024-04-01 08:10 ¥1.50", rows.get(12));
        pullUp(purse);
        // A third pull finds nothing more and leaves the thirteen rows as they were.
        assertEquals("没有更多数据了", toast());
        assertEquals(13, rows(purse, R.id.lv_money_detail).size());

        // the wallet opens withdraw, records, allowances and referral rewards
        int[] buttons = {R.id.tv_take_money, R.id.tv_jybt, R.id.tv_tgjl};
        // Buttons and screens are paired by index, so both arrays must stay in the same order.
        Class<?>[] screens = {TakeMoneyActivity.class, EmploymentSubsidiesActivity.class, SpreadAwardActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(purse, buttons[i]);
            assertEquals(screens[i].getName(), started(purse));
        }
        // Child 2 of the title bar is the control that opens the records; a change to the title
        // layout changes this index.
        click(((ViewGroup) purse.findViewById(R.id.title_purse)).getChildAt(2));
        assertEquals(TakeMoneyRecordActivity.class.getName(), started(purse));
    }

    @Test
    public void aBankCardIsAddedThroughThePickerAndDeletedWithTheSwipeMenu() {
        TakeMoneyTypeActivity methods = open(TakeMoneyTypeActivity.class);
        click(methods, R.id.btn_add_take_money_type);
        // Built from the intent fired by the add button, so any extras it carries reach the form.
        AddTakeMoneyTypeActivity add = open(AddTakeMoneyTypeActivity.class, shadowOf(methods).getNextStartedActivity());
        // The form starts on the first type with the bank-name row hidden; that row appears only
        // once a bank card is chosen.
        assertEquals("支付宝", text(add, R.id.tv_add_type));
        assertEquals(View.GONE, add.findViewById(R.id.rl_bank_name).getVisibility());

        click(add, R.id.rl_add_type);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        AccountTypeActivity picker = open(AccountTypeActivity.class, pick);
        assertEquals("[支付宝, 银行卡, 微信转账]", rows(picker, R.id.lv_select_type).toString());
        // Item 1 is the bank card, given the list order asserted just above.
        shadowOf((ListView) picker.findViewById(R.id.lv_select_type)).performItemClick(1);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the form as its activity result.
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("银行卡", text(add, R.id.tv_add_type));
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_bank_name).getVisibility());

        type(add, R.id.et_bank_name, "中国银行");
        type(add, R.id.et_bank_addr, "北京分行");
        type(add, R.id.et_add_name, "王小明");
        // The account is typed with commas, and the extras show them removed: "6222,0000,1111"
        // becomes "622200001111".
        type(add, R.id.et_add_account, "6222,0000,1111");
        click(add, R.id.btn_common);
        Intent take = shadowOf(add).getNextStartedActivity();
        assertEquals(TakeMoneyActivity.class.getName(), take.getComponent().getClassName());
        assertEquals("银行卡 王小明 622200001111", take.getStringExtra("payTitle") + " "
                + take.getStringExtra("mName") + " " + take.getStringExtra("mAccount"));
        // Two methods: the one in the fixture plus the card just added.
        assertEquals(2, server.store().list("withdraw_methods").size());

        TakeMoneyTypeActivity list = open(TakeMoneyTypeActivity.class);
        assertEquals("[支付宝 王小明 13800000001, 银行卡 王小明 622200001111]", rows(list, R.id.lv_tx_type).toString());
        ListView view = list.findViewById(R.id.lv_tx_type);
        View row = view.getChildAt(1);
        // Drags from the middle of the second row 200 pixels to the left; the row's centre height
        // is its top plus half its height.
        swipe(view, row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, -200);
        // Child 1 of the swiped row holds the menu, and the menu's child 0 is its first button,
        // the delete action.
        ViewGroup menu = (ViewGroup) ((ViewGroup) view.getChildAt(1)).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(menu.getChildAt(0));
        assertEquals("删除成功", toast());
        assertEquals("[支付宝 王小明 13800000001]", rows(list, R.id.lv_tx_type).toString());
        assertEquals(1, server.store().list("withdraw_methods").size());
    }

    @Test
    public void theMethodFormAsksForItsShownFieldsAndTellsARefusal() {
        // Only the account is filled, so the form stops at the name check and nothing reaches the
        // store.
        AddTakeMoneyTypeActivity add = open(AddTakeMoneyTypeActivity.class);
        type(add, R.id.et_add_account, "13800000001");
        click(add, R.id.btn_common);
        assertEquals("请输入姓名", toast());

        // no withdrawal type is enabled: the form has none chosen and the server refuses it
        server.store().data.add("withdraw_types", new JsonArray());
        add = open(AddTakeMoneyTypeActivity.class);
        // All four fields are filled, including the bank ones, so the missing type is the only
        // reason left for the refusal.
        for (int field : new int[]{R.id.et_bank_name, R.id.et_bank_addr, R.id.et_add_name, R.id.et_add_account}) {
            type(add, field, "王小明");
        }
        click(add, R.id.btn_common);
        assertEquals("请选择提现类型", toast());
        // No screen is started, and the store still holds only its single fixture method.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertEquals(1, server.store().list("withdraw_methods").size());
    }

    @Test
    public void withNoMethodAWithdrawalIsRefusedWithTheReason() {
        // Removes the only stored method, so the withdraw screen opens with nothing to pay into.
        server.store().list("withdraw_methods").remove(0);
        TakeMoneyActivity take = open(TakeMoneyActivity.class);
        assertEquals("请添加提现方式", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(take, R.id.et_take_money_number, "10");
        click(take, R.id.btn_take_money);
        assertEquals("请选择提现方式", toast());
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndTooMuchIsRefused() {
        TakeMoneyActivity take = open(TakeMoneyActivity.class);
        EditText amount = take.findViewById(R.id.et_take_money_number);
        // The title shows the default method, and the hint shows the withdrawable amount, 181.00,
        // the same as the wallet balance.
        assertEquals("支付宝 可提现181.00", text(take, R.id.tv_title) + " " + amount.getHint());
        // Withdrawing 81 leaves 181 - 81 = 100 and raises the withdrawn total from 50 to 131.
        amount.setText("81");
        click(take, R.id.btn_take_money);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现申请已提交，请等待审核", shadowOf(done).getMessage().toString());
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent records = shadowOf(take).getNextStartedActivity();
        assertEquals(TakeMoneyRecordActivity.class.getName(), records.getComponent().getClassName());

        List<String> rows = rows(open(TakeMoneyRecordActivity.class, records), R.id.lv_record);
        // The new request is listed first; the row after it is a refused fixture record that shows
        // its reason.
        assertTrue(rows.get(0), rows.get(0).startsWith("¥81.00 审核中 支付宝 13800000001 实到¥81.00"));
        assertTrue(rows.get(1), rows.get(1).contains("未通过") && rows.get(1).contains("原因： 收款人姓名与账户不符"));
        MyPurseActivity purse = open(MyPurseActivity.class);
        assertEquals("100.00 131.00", text(purse, R.id.tv_account_money) + " " + text(purse, R.id.tv_yj_take_money));

        // 100.01 is one cent over the 100.00 now left, so it is refused and the only record with
        // record_status "0" is still the 81 request.
        amount.setText("100.01");
        click(take, R.id.btn_take_money);
        assertEquals("提现金额超出可提现余额100.00元", toast());
        assertEquals(1, server.store().filter("withdrawals", "record_status", "0").size());
    }

    @Test
    public void allowancesShowTheirTotalAndRows() {
        EmploymentSubsidiesActivity allowance = open(EmploymentSubsidiesActivity.class);
        // The three rows add up to 30 + 100 + 50 = 180, the total shown.
        assertEquals("[入职补贴：服务员 2024-04-26 16:45 ¥30.00, 就业补贴：服务员满月 2024-04-15 09:40 ¥100.00, "
                + "入职补贴：快递分拣 2024-04-03 10:00 ¥50.00]", rows(allowance, R.id.lv_subsidies).toString());
        assertEquals("180.00", text(allowance, R.id.tv_get_reward));
    }

    @Test
    public void referralRewardsShowTotalPieTeamAndDetails() {
        // Blanking one invitee's avatar checks that a row without a picture still renders.
        server.store().list("invitees").get(0).getAsJsonObject().addProperty("avatar", ""); // one has no picture
        SpreadAwardActivity award = open(SpreadAwardActivity.class);
        PieChart pie = award.findViewById(R.id.mPieChart);
        assertEquals("40.00", text(award, R.id.tv_get_reward));
        List<String> slices = new ArrayList<>();
        for (PieEntry slice : pie.getData().getDataSet().getValues()) {
            slices.add(slice.getLabel());
        }
        // The slice counts 2 + 2 + 1 = 5 match the centre text.
        assertEquals("[已注册(2), 已报名(2), 已上岗(1)]", slices.toString());
        assertEquals("总人数:(5)", pie.getCenterText().toString());

        click(award, R.id.ll_my_recommend);
        List<String> team = rows(award, R.id.lv_recommend);
        assertEquals(5, team.size());
        assertEquals("139****0006 2024-05-02", team.get(0));
        assertEquals(View.VISIBLE, award.findViewById(R.id.view_my_recommend).getVisibility());

        click(award, R.id.ll_reward_detail);
        // The detail fragment uses the same list id as the team fragment, so the visible one is
        // picked through the frame rather than by the activity's findViewById.
        List<String> details = lines(visibleList(award));
        assertEquals(4, details.size());
        assertEquals("推广奖励：好友注册 2024-04-28 11:11 ¥5.00", details.get(0));
        // Opening the details hides view_count, while the team tab shows view_my_recommend.
        assertEquals(View.GONE, award.findViewById(R.id.view_count).getVisibility());
    }

    @Test
    public void withAnExpiredKeyTheReferralScreenAndTypePickerShowNoRows() throws Exception {
        // No logIn follows the restart, so every request from these screens is refused.
        server = StandIn.start(); // the restarted stand-in knows no session: the stored key has expired
        SpreadAwardActivity award = open(SpreadAwardActivity.class);
        assertEquals("请登录", toast());
        assertNull(((PieChart) award.findViewById(R.id.mPieChart)).getData());
        // The type picker loads no types either, so its list stays empty.
        assertEquals(0, rows(open(AccountTypeActivity.class), R.id.lv_select_type).size());
    }

    /** The list of the fragment shown in the reward screen's frame. */
    private static ListView visibleList(Activity award) {
        ViewGroup frame = award.findViewById(R.id.framelayout);
        // The frame can hold more than one page with this list id; the first visible page that has
        // one wins, and null comes back if none does.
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
        // Adds ten copies of the first record with totals 0.00 to 9.00; with the two records
        // already there that makes twelve, ten on page 1 and two on page 2.
        for (int i = 0; i < 10; i++) {
            JsonObject record = server.store().list("withdrawals").get(0).getAsJsonObject().deepCopy();
            record.addProperty("total", i + ".00");
            server.store().add("withdrawals", "record_id", record);
        }
        TakeMoneyRecordActivity records = open(TakeMoneyRecordActivity.class);
        assertEquals(10, rows(records, R.id.lv_record).size());
        pullUp(records);
        List<String> rows = rows(records, R.id.lv_record);
        assertEquals(12, rows.size());
        // The last row is the older fixture record, so page 2 was appended after page 1 rather
        // than replacing it.
        assertTrue(rows.get(11), rows.get(11).startsWith("¥50.00 已到账"));
    }
}
