/*
 * Checks four screens opened from the 我的 tab for member 1: favourites, share, my agent and about.
 * The favourites test collects one job on its detail screen and adds eleven more straight to the
 * store, then pages through them. share checks that a member's QR picture, decoded with ZXing,
 * reads as the link the share intent sends. The other tests cover the agent screen with and
 * without a sign-up, and the about page served to the WebView.
 */
package com.calrezo.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.person.activity.AboutWeActivity;
import com.calrezo.ui.person.activity.KeFuActivity;
import com.calrezo.ui.person.activity.MyCollectActivity;
import com.calrezo.ui.person.activity.MyShareActivity;
import com.calrezo.view.PullToRefreshView;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** The 我的 tab's favourites, share, my agent and about screens, for member 1. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.logIn(server);
    }

    @Test
    public void favouritesListWhatWasCollectedPageByPageAndOpenTheJob() {
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("job_id", "1").putExtra("company_id", "1")).setup().get();
        StandIn.settle();
        // Collecting job 1 on its detail screen adds the store's one favourite, as the next line
        // checks.
        StandIn.click(detail, R.id.detail_ll_collect);
        assertEquals(1, server.store().list("favorites").size());
        // Jobs 2 to 12 are added straight to the store, making 12 favourites of member 1.
        for (int job = 2; job <= 12; job++) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("member_id", "1");
            favorite.addProperty("job_id", String.valueOf(job));
            server.store().list("favorites").add(favorite);
        }

        MyCollectActivity collect = Robolectric.setupActivity(MyCollectActivity.class);
        StandIn.settle();
        ListView list = collect.findViewById(R.id.lv_fragment);
        PullToRefreshView pull = collect.findViewById(R.id.yjmx_list_ptrv_refresh);
        assertEquals(10, StandIn.lines(list).size());
        StandIn.pull(pull, -300);
        assertEquals(12, StandIn.lines(list).size());
        // Rows come in reverse order of the favourites list, so row 11 is job 1 and row 9 is job
        // 3.
        assertEquals("餐厅服务员 4000-5000/月 北京市南山区 18-45周岁", StandIn.lines(list).get(11));
        // job 1 is hot and has an allowance, job 3 neither
        assertEquals(View.VISIBLE + " " + View.VISIBLE + " " + View.GONE + " " + View.GONE, labels(list, 11) + " " + labels(list, 9));
        StandIn.pull(pull, -300);
        assertEquals("没有更多数据了", StandIn.toast());

        // Tapping row 11 opens job 1 with its company id "1", both passed as string extras.
        shadowOf(list).performItemClick(11);
        Intent job = shadowOf(collect).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("1|1", job.getStringExtra("job_id") + "|" + job.getStringExtra("company_id"));
    }

    /** The visibility of the row's hot and allowance labels. */
    private static String labels(ListView list, int position) {
        View row = StandIn.rows(list).get(position);
        return row.findViewById(R.id.iv_label_hot).getVisibility() + " " + row.findViewById(R.id.iv_label_give).getVisibility();
    }

    /** The share screen of the member: its picture is the QR code of the link that it shares. */
    private static void share(String memberId) throws Exception {
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class,
                new Intent().putExtra("member_id", memberId)).setup().get();
        ImageView picture = share.findViewById(R.id.share_img_share);
        // Waits for the QR picture before sharing and reading its pixels.
        StandIn.waitForPicture(picture, 240);
        StandIn.click(share, R.id.myshare_share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share starts a chooser, and the send intent with the link is the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://www.recruit.example/wap/tmpl/register.html?oid=" + memberId, send.getStringExtra(Intent.EXTRA_TEXT));

        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The ImageView's bitmap is turned into an ARGB pixel array so ZXing can read the QR code
        // and compare its text with the shared link.
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT),
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }

    @Test
    public void shareShowsEachMembersOwnInviteCodeAndSharesItsLinkOnlyWithAMemberId() throws Exception {
        share("1");
        // The second member logs in on the login screen, so the share check covers a second member
        // id.
        StandIn.logIn("13800000002", "123456");
        share("2");

        // Opened without a member_id extra, the share button only shows a toast.
        MyShareActivity none = Robolectric.setupActivity(MyShareActivity.class);
        StandIn.click(none, R.id.myshare_share);
        assertEquals("无分享信息", StandIn.toast());
        StandIn.click(none, R.id.myshare_back);
        assertTrue(none.isFinishing());
    }

    @Test
    public void myAgentNeedsASignUp() {
        // Removing the seeded sign-ups makes the agent screen close at once with a toast.
        server.store().data.remove("member_job_signs"); // a member without the seeded sign-ups
        KeFuActivity before = Robolectric.setupActivity(KeFuActivity.class);
        StandIn.settle();
        assertTrue(before.isFinishing());
        assertEquals("成功报名方可为您分配客服，请先报名", StandIn.toast());

        JsonObject sign = new JsonObject();
        sign.addProperty("member_id", "1");
        sign.addProperty("job_id", "2");
        sign.addProperty("company_id", "2");
        // One sign-up for job 2 of company 2 is enough for the screen to show an agent.
        server.store().list("job_signs").add(sign);
        KeFuActivity agent = Robolectric.setupActivity(KeFuActivity.class);
        StandIn.settle();
        assertEquals("张经纪|有任何问题请随时联系我。", StandIn.text(agent, R.id.kefu_tv_name) + "|" + StandIn.text(agent, R.id.kefu_tv_tip));
        StandIn.click(agent, R.id.kefu_ll_phone);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the phone row shows a dialog whose message is the agent's number.
        assertEquals("13900000012", shadowOf(call).getMessage().toString());
    }

    @Test
    public void aboutFromTheMeTabShowsTheServersPageAndDialsPhoneLinks() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        StandIn.click(main, R.id.main_tab_person);
        StandIn.click(main, R.id.person_ll_about);
        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        WebView web = about.findViewById(R.id.about_web);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The page the WebView last loaded is asked for again through the client, which serves the
        // server's HTML as UTF-8 text.
        WebResourceResponse page = client.shouldInterceptRequest(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("text/html UTF-8", page.getMimeType() + " " + page.getEncoding());
        String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>关于我们</h1><p>兼职招聘帮你找到身边的兼职") && html.contains("<p>客服热线：4008001234</p>"));

        // A tel: link is taken over by the client, which returns true and starts a dial intent for
        // the same number.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:4000000000", dial.getAction() + " " + dial.getData());
    }
}
