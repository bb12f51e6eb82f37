/*
 * Drives the sign-up records screen end to end against a server from StandIn.start(). Members sign
 * up from the job detail screen, and the records list is then read back row by row. The tests
 * check how tabs, word search and page loads change what the list shows, and what it shows without
 * a key the server knows. The last test follows one record from its request for materials, through
 * three gallery picks and the upload, to the pictures on its detail screen. Each test gets a fresh
 * server in setUp, so data a test adds is gone by the next one.
 */
package com.calrezo.ui.message;

import static com.calrezo.StandIn.click;
import static com.calrezo.StandIn.rows;
import static com.calrezo.StandIn.settle;
import static com.calrezo.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.message.activity.UpPictureActivity;
import com.calrezo.ui.message.activity.bmjl.BmjlDetailActivity;
import com.calrezo.ui.message.activity.bmjl.JoinInfoActivity;
import com.calrezo.view.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpRecordsTest {

    /**
     * Set up again before each test; a test may replace it with a new server to drop every key the
     * old one issued.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    /** The job names of the rows the records screen shows. */
    private static String jobs(ListView list) {
        // Reads the job-name view of each row and joins them with ";", so one assertion checks
        // both which rows are shown and their order.
        return String.join(";", StandIn.column(list, R.id.item_tv_name_job));
    }

    /** Signs the logged-in member up for the job on its detail screen. */
    private static void signUp(String job, String company) {
        // The job and company ids go in as string extras, which is how the detail screen finds the
        // job it shows.
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("job_id", job).putExtra("company_id", company)).setup().get();
        // Waits for the detail load to finish, because the join button needs the loaded job.
        settle();
        click(detail, R.id.detail_tv_join);
        // The join is confirmed in a dialog, so the sign-up only counts after its agree button is
        // tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_tv_argee));
        assertEquals("报名成功", StandIn.toast());
    }

    @Test
    public void recordsShowASignUpFromJobDetailAndFilterByTabAndWord() {
        StandIn.logIn(server);
        signUp("8", "4");
        JoinInfoActivity screen = Robolectric.setupActivity(JoinInfoActivity.class);
        settle();
        ListView list = screen.findViewById(R.id.lv_form);
        // The eight rows are the member's existing sign-ups plus the one just made, in the order
        // the server returns them.
        assertEquals("仓库理货员;超市促销员;快递分拣员;餐厅服务员;电子厂普工;电话客服;初中数学家教;咖啡店店员", jobs(list));
        assertEquals("精工电子厂", text(rows(list).get(0), R.id.item_tv_name_company));
        // 电话客服's row, which offers to send its materials again, drawn again for 电子厂普工, still counting down
        View row = list.getAdapter().getView(5, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_tv_commit).getVisibility());
        // Position 5's row is passed back in as the recycled view for position 4, so the adapter
        // must set the commit button's visibility on every bind; if it only showed the button,
        // position 4 would keep it VISIBLE.
        assertEquals(View.GONE, list.getAdapter().getView(4, row, list).findViewById(R.id.item_tv_commit).getVisibility());

        // Each tab refills the same ListView, so jobs(list) reads the tab's result without finding
        // the list again.
        click(screen, R.id.ll_form2);
        assertEquals("快递分拣员;餐厅服务员", jobs(list));
        click(screen, R.id.ll_form4);
        assertEquals("电子厂普工;电话客服;初中数学家教", jobs(list));

        // The search is made from tab ll_form1, so the word filters that tab's rows.
        click(screen, R.id.ll_form1);
        StandIn.type(screen, R.id.et_search_text, "快递");
        click(screen, R.id.iv_search);
        assertEquals("快递分拣员", jobs(list));
    }

    @Test
    public void recordsPageOnWithinTheirTabAndSearch() {
        StandIn.logIn(server);
        signUp("9", "1");
        signUp("10", "2");
        signUp("11", "3");
        signUp("12", "4");
        JoinInfoActivity screen = Robolectric.setupActivity(JoinInfoActivity.class);
        settle();
        ListView list = screen.findViewById(R.id.lv_form);
        PullToRefreshView refresh = screen.findViewById(R.id.refresh);
        // The member's records plus the four new sign-ups come to 11: a first page of 10, and a
        // pull with a negative distance loads the one left on page 2.
        assertEquals(10, list.getAdapter().getCount());
        StandIn.pull(refresh, -300);
        assertEquals(11, list.getAdapter().getCount());
        StandIn.pull(refresh, -300);
        // A pull past the last page loads nothing and only shows the no-more-data toast; the next
        // assertion checks the count stays at 11.
        assertEquals("没有更多数据了", StandIn.toast());
        StandIn.pull(refresh, -300);
        assertEquals(11, list.getAdapter().getCount());

        // Switching tab after paging shows only that tab's two rows, so the pages loaded under the
        // first tab do not carry over.
        click(screen, R.id.ll_form2);
        assertEquals("快递分拣员;餐厅服务员", jobs(list));

        click(screen, R.id.ll_form1);
        StandIn.type(screen, R.id.et_search_text, "家教");
        click(screen, R.id.iv_search);
        assertEquals("英语家教;初中数学家教", jobs(list));
        // A positive pull reloads from the top, and the search word still applies to the reload.
        StandIn.pull(refresh, 300);
        assertEquals("英语家教;初中数学家教", jobs(list));
    }

    @Test
    public void withoutAValidKeyRecordsAndTheirSearchShowNone() throws Exception {
        // No logIn here, so the screen loads without a key and the search shows the empty
        // placeholder.
        JoinInfoActivity screen = Robolectric.setupActivity(JoinInfoActivity.class);
        StandIn.type(screen, R.id.et_search_text, "家教");
        click(screen, R.id.iv_search);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llyt_no_have_bill).getVisibility());

        StandIn.logIn(server);
        // The key saved by logIn came from the old server; the new one has never issued it, so
        // loads fail and the placeholder stays.
        server = StandIn.start();
        screen = Robolectric.setupActivity(JoinInfoActivity.class);
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llyt_no_have_bill).getVisibility());
        StandIn.type(screen, R.id.et_search_text, "家教");
        click(screen, R.id.iv_search);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llyt_no_have_bill).getVisibility());
    }

    @Test
    public void materialsTakeThreeGalleryPicksAndShowInTheRecord() {
        StandIn.logIn(server);
        // The upload screen is run with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JoinInfoActivity records = Robolectric.setupActivity(JoinInfoActivity.class);
        settle();
        ListView list = records.findViewById(R.id.lv_form);
        // 快递分拣员 asks for materials
        View ask = rows(list).get(1).findViewById(R.id.item_tv_sqzl);
        assertEquals(View.VISIBLE, ask.getVisibility());
        ask.performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        // The ask button opens the upload screen with the record's id under the "id" extra.
        assertEquals("s2", open.getStringExtra("id"));
        UpPictureActivity upload = Robolectric.buildActivity(UpPictureActivity.class, open).setup().get();
        ShadowActivity shadow = shadowOf(upload);
        click(upload, R.id.jend_tv_commit);
        // Committing with no pictures is refused with a toast, so the three slots must all be
        // filled first.
        assertEquals("请上传三张照片", StandIn.toast());
        for (int slot : new int[]{R.id.jend_img_one, R.id.jend_img_two, R.id.jend_img_three}) {
            click(upload, slot);
            // Item 1 of the slot's picker dialog is the gallery choice, as the ACTION_PICK check
            // on the next request shows.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Each pick gets a gallery result, and the crop request that follows gets a 40 by 30
            // bitmap under the "data" extra.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            Intent crop = shadow.getNextStartedActivityForResult().intent;
            shadow.receiveResult(crop, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
            settle();
        }
        click(upload, R.id.jend_tv_commit);
        assertEquals("提交成功", StandIn.toast());
        assertTrue(upload.isFinishing());

        // The records screen is opened afresh so its list comes from the server after the upload.
        records = Robolectric.setupActivity(JoinInfoActivity.class);
        settle();
        list = records.findViewById(R.id.lv_form);
        View record = rows(list).get(1);
        assertEquals("已提交资料", text(record, R.id.item_tv_state));
        View look = record.findViewById(R.id.item_tv_ckzl);
        assertEquals(View.VISIBLE, look.getVisibility());
        look.performClick();
        open = shadowOf(records).getNextStartedActivity();
        assertEquals(BmjlDetailActivity.class.getName(), open.getComponent().getClassName());
        BmjlDetailActivity detail = Robolectric.buildActivity(BmjlDetailActivity.class, open).setup().get();
        settle();
        for (int image : new int[]{R.id.image_one, R.id.image_two, R.id.image_three}) {
            // Each of the three image views must receive a picture, passing the same 40 that the
            // cropped bitmaps used as their width.
            StandIn.waitForPicture(detail.findViewById(image), 40);
        }
    }
}
