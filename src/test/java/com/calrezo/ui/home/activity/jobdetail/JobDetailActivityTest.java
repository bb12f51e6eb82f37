/*
 * Tests the job detail screen against the StandIn server. Each test opens the screen with string
 * extras through open and then asserts on text, visibility, toasts, started intents and the
 * server's store. Logged out, the collect, friend and join actions each lead to login. Logged in,
 * collect toggles a row in "favorites", and the join dialog checks name and phone before writing
 * one row to "job_signs". Sharing wraps a send intent in a chooser, and an entry with "id" and
 * "cid" extras shows a red packet dialog that leads to the wallet.
 */
package com.calrezo.ui.home.activity.jobdetail;

import static com.calrezo.StandIn.click;
import static com.calrezo.StandIn.started;
import static com.calrezo.StandIn.text;
import static com.calrezo.StandIn.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.person.activity.mypurse.MyPurseActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    /**
     * Returned by StandIn.start, so tests can log a member in against it and read its store after
     * each action.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /** Opens the detail with the extras (name, value, ...) and lets its requests land. */
    private static JobDetailActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class);
        // Extras come as name and value pairs, so i steps by two, and callers must pass an even
        // count.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loggedOutShowsTheJobAndItsTabsAndSendsActionsToLogin() {
        JobDetailActivity detail = open("job_id", "1", "company_id", "1", "bmrs_num", "1");
        String screen = StandIn.screenText(detail.getWindow().getDecorView());
        for (String line : new String[]{"餐厅服务员", "4000—5000元/月", "性别要求：不限", "年龄限制：18—45岁",
                "工作地点：北京市南山区", "鸿运餐饮有限公司", "已经有1位小伙伴报名该职位啦", "入职满30天补贴300元",
                "月薪4000-5000元，按月发放", "包吃包住", "收藏"}) {
            // The expected line is also the failure message, so a failing run names the text that
            // is missing.
            assertTrue(line, screen.contains(line));
        }
        assertFalse(shown(detail, R.id.detail_tv_job_far));
        // Each tab click must show exactly one of the three panes: the condition text, the
        // workspace text or the benefits layout. Clicking the default tab last checks that the
        // first pane comes back.
        click(detail, R.id.detail_tx_two);
        assertTrue(shown(detail, R.id.detail_tv_condition));
        assertFalse(shown(detail, R.id.detail_ll_fldy) || shown(detail, R.id.detail_tv_workspce));
        assertEquals("年龄18-40岁，身体健康", text(detail, R.id.detail_tv_condition).trim());
        click(detail, R.id.detail_tx_three);
        assertTrue(shown(detail, R.id.detail_tv_workspce));
        assertFalse(shown(detail, R.id.detail_ll_fldy) || shown(detail, R.id.detail_tv_condition));
        click(detail, R.id.detail_tx_defult);
        assertTrue(shown(detail, R.id.detail_ll_fldy));
        assertFalse(shown(detail, R.id.detail_tv_condition) || shown(detail, R.id.detail_tv_workspce));

        // All three actions are checked in one loop, so each click must lead to login on its own,
        // not just the first one.
        for (int action : new int[]{R.id.detail_ll_collect, R.id.detail_tv_friend, R.id.detail_tv_join}) {
            click(detail, action);
            assertEquals(LoginActivity.class.getName(), started(detail));
        }
    }

    @Test
    public void collectTogglesAndTheStateSurvivesReopening() {
        // The member logs in before the screen opens, so the screen's first load can report this
        // member's collect state.
        StandIn.logIn(server);
        JobDetailActivity detail = open("job_id", "2", "company_id", "2");
        assertEquals("收藏", text(detail, R.id.detail_tv_collect));
        click(detail, R.id.detail_ll_collect);
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text(detail, R.id.detail_tv_collect));
        // Exactly one matching row means the single click stored one favourite for job 2.
        assertEquals(1, server.store().filter("favorites", "job_id", "2").size());

        // A fresh instance must get its label from the server, which proves the state was saved
        // and not only toggled in memory.
        JobDetailActivity again = open("job_id", "2", "company_id", "2");
        assertEquals("已收藏", text(again, R.id.detail_tv_collect));
        click(again, R.id.detail_ll_collect);
        assertEquals("已取消收藏", toast());
        assertEquals("收藏", text(again, R.id.detail_tv_collect));
        // The whole unfiltered table is empty, so cancelling removed the row rather than adding a
        // cancel record.
        assertEquals(0, server.store().list("favorites").size());
        // A third fresh instance confirms the server also reports the removal.
        assertEquals("收藏", text(open("job_id", "2", "company_id", "2"), R.id.detail_tv_collect));
    }

    @Test
    public void signUpChecksTheFormRecordsItAndRefusesASecond() {
        StandIn.logIn(server);
        JobDetailActivity detail = open("job_id", "9", "company_id", "1");
        click(detail, R.id.detail_tv_join);
        Dialog form = ShadowDialog.getLatestDialog();
        TextView name = form.findViewById(R.id.pop_edit_jname), phone = form.findViewById(R.id.pop_edit_jphone);
        // The form opens filled with the logged-in member's name and phone.
        assertEquals("王小明", name.getText().toString());
        assertEquals("13800000001", phone.getText().toString());
        // A name of a single space is refused like an empty one.
        name.setText(" ");
        click(form.findViewById(R.id.pop_tv_argee));
        assertEquals("姓名不能为空", toast());
        name.setText("李四");
        phone.setText("");
        click(form.findViewById(R.id.pop_tv_argee));
        assertEquals("手机号不能为空", toast());
        // Neither refused attempt wrote anything to the server.
        assertEquals(0, server.store().list("job_signs").size());

        phone.setText("13900000002");
        click(form.findViewById(R.id.pop_tv_argee));
        assertEquals("报名成功", toast());
        assertFalse(form.isShowing());
        JsonObject sign = server.store().find("job_signs", "job_id", "9");
        // The four stored fields are joined into one string so they are checked in one assertion:
        // member 1 from the login, company 1 from the extra, and the name and phone as typed.
        assertEquals("1|1|李四|13900000002", sign.get("member_id").getAsString() + "|" + sign.get("company_id").getAsString()
                + "|" + sign.get("name").getAsString() + "|" + sign.get("phone").getAsString());

        JobDetailActivity again = open("job_id", "9", "company_id", "1");
        // The reopened screen shows the sign-up count the server now reports for job 9.
        assertEquals("已经有3位小伙伴报名该职位啦", text(again, R.id.detail_txt_bmrs));
        click(again, R.id.detail_tv_join);
        Dialog second = ShadowDialog.getLatestDialog();
        click(second.findViewById(R.id.pop_tv_argee));
        // The second attempt is refused, the dialog stays open, and the table still holds the
        // single row written before.
        assertEquals("您已报名该职位", toast());
        assertTrue(second.isShowing());
        assertEquals(1, server.store().list("job_signs").size());
    }

    @Test
    public void joinOnAJobTheServerNoLongerHasOpensAnEmptyForm() {
        StandIn.logIn(server);
        // Job 99 leaves the form's name empty, unlike job 9, so the prefill depends on the server
        // knowing the job.
        JobDetailActivity detail = open("job_id", "99", "company_id", "1");
        click(detail, R.id.detail_tv_join);
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertEquals("", ((TextView) form.findViewById(R.id.pop_edit_jname)).getText().toString());
    }

    @Test
    public void loggedInShowsTheAllowanceTipAndSharesTheJobLink() {
        StandIn.logIn(server);
        JobDetailActivity detail = open("job_id", "4", "company_id", "4");
        assertTrue(shown(detail, R.id.detail_tv_job_tip));
        assertEquals("介绍老乡入职奖励500元", text(detail, R.id.detail_tv_job_tip).trim());

        click(detail, R.id.detail_tv_friend);
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The subject must equal the job's name as the server's store holds it.
        assertEquals(server.store().find("jobs", "job_id", "4").get("job_name").getAsString(),
                send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link carries the opened job's id and company id, which are both 4 here.
        assertEquals("http://www.jobsite.example/wap/tmpl/job_detail.html?id=4&cid=4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void redPacketDialogShowsTheGiverAndOpensTheWallet() {
        StandIn.logIn(server);
        // This entry uses the "id" and "cid" extras, the ones the red packet list in MessagesTest
        // sends, instead of "job_id" and "company_id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                .putExtra("id", "3").putExtra("cid", "3");
        ActivityController<JobDetailActivity> screen = Robolectric.buildActivity(JobDetailActivity.class, intent).setup();
        StandIn.settle();
        // Resuming triggers a second load, and settling again lets its answer land before dialogs
        // are counted.
        screen.pause().resume();
        StandIn.settle();
        // onCreate's and each onResume's load show one dialog between them
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        JobDetailActivity detail = screen.get();
        Dialog packet = ShadowDialog.getLatestDialog();
        assertEquals("示例人才网", ((TextView) packet.findViewById(R.id.dia_tv_name)).getText().toString());
        click(packet.findViewById(R.id.dia_ll_ll));
        assertEquals(MyPurseActivity.class.getName(), started(detail));
        // Opening the wallet also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }
}
