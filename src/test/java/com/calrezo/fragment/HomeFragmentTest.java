package com.calrezo.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.bean.HomeListBean;
import com.calrezo.ui.home.activity.LocationCityActivity;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StandInServer server;
    /**
     * Kept so tests can read the intents the screen starts and pause and resume it; home()
     * replaces it on each call.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // StandIn.start stops the previous server first, so store edits made in one test do not
        // carry into the next.
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        // Some tests set a location fix; clearing it keeps the next test without one, which the
        // failure-dialog test needs.
        System.clearProperty("baidu.location");
    }

    /** Starts the app's main screen, which opens on the home tab, and waits for its requests. */
    private HomeFragment home() {
        // setup() runs the activity through create, start and resume, which start the home tab's
        // requests.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.settle();
        // Takes the first fragment the manager holds as the home tab.
        return (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
    }

    private static int count(HomeFragment home) {
        // Counts the items the adapter holds, not the row views on screen.
        return home.lvJob.getAdapter().getCount();
    }

    private static String distance(HomeFragment home, int row) {
        // Builds every row through the adapter and reads its distance text; row indexes that list.
        return StandIn.column(home.lvJob, R.id.tv_distance).get(row);
    }

    @Test
    public void startsIntoTheHomeTabWithBannerAndPagedJobs() {
        HomeFragment home = home();
        assertEquals("全国", home.homeCity.getText().toString());
        ViewPager banner = (ViewPager) home.convenientBanner.getChildAt(0);
        assertEquals(server.store().list("home_banners").size(), banner.getAdapter().getCount());
        assertTrue(banner.getChildAt(0) instanceof ImageView);
        // Four seconds of looper time must turn the banner once, from item 0 to item 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());

        int total = server.store().list("jobs").size();
        assertEquals(10, count(home));
        // Each pull-up adds a page of at most ten; with 25 jobs the counts go 10, 20, 25 and the
        // loop ends once shown reaches total, or never runs when total is ten or less.
        for (int shown = 10; shown < total; ) {
            StandIn.pull(home.refresh, -300);
            shown = Math.min(shown + 10, total);
            assertEquals(shown, count(home));
        }
        // One more pull past the end only shows the no-more-data toast and leaves the count
        // unchanged.
        StandIn.pull(home.refresh, -300);
        assertEquals("没有更多数据了", StandIn.toast());
        assertEquals(total, count(home));
        // A pull down (positive dy) reloads from page one, back to ten rows.
        StandIn.pull(home.refresh, 300);
        assertEquals(10, count(home));
    }

    @Test
    public void aLaterEmptyAdListLeavesTheShownBannerPagesDrawable() {
        // A copy of the first banner means at least two pages, so the banner has a page to turn
        // to.
        server.store().list("home_banners").add(server.store().list("home_banners").get(0));
        HomeFragment home = home();
        ViewPager banner = (ViewPager) home.convenientBanner.getChildAt(0);
        // Empties the store's list itself, so the reload the pull starts gets no banners.
        server.store().list("home_banners").asList().clear();
        StandIn.pull(home.refresh, 300);
        // turning to the second page draws the third
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        assertEquals(3, banner.getChildCount());
    }

    @Test
    public void aLocationFixSendsItsPositionAndTheRowsShowDistances() {
        System.setProperty("baidu.location", "39.915,116.404,北京,131");
        HomeFragment home = home();
        assertEquals("北京", home.homeCity.getText().toString());
        // onResume's load and the fix's load race; a reload after the fix has only the fix's position
        StandIn.pull(home.refresh, 300);
        String distance = distance(home, 0);
        // A distance is digits with at most two decimals and a km suffix, such as 4.28km.
        assertTrue(distance, distance.matches("\\d+(\\.\\d{1,2})?km"));
        // the detail screen is told the same distance
        home.lvJob.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        // The detail screen receives the same number without the suffix, e.g. 4.28.
        assertEquals(distance.replace("km", ""), detail.getStringExtra("jl_num"));
    }

    @Test
    public void withoutAFixTheFailureDialogShowsAndCancelClosesIt() {
        HomeFragment home = home();
        // With no location property the fix fails and the fragment shows this dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("定位失败，请检查网络是否畅通或者是否开启定位权限？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the looper so the dismissal the button posts takes effect.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Without a fix the rows show an empty distance.
        assertEquals("", distance(home, 0));
    }

    @Test
    public void aCityChosenInLocationCityLeadsTheLabelAndTheList() {
        HomeFragment home = home();
        home.homeCity.performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LocationCityActivity.class.getName(), open.getComponent().getClassName());
        LocationCityActivity pick = Robolectric.buildActivity(LocationCityActivity.class, open).setup().get();
        StandIn.settle();
        ListView cities = pick.findViewById(R.id.lv_city);
        cities.performItemClick(null, StandIn.column(cities, R.id.tv_city).indexOf("上海"), 0);
        StandIn.settle();
        // Picking a city finishes the picker.
        assertTrue(pick.isFinishing());

        // The picked city reaches the home tab only once MainActivity is paused and resumed.
        main.pause().resume();
        StandIn.settle();
        assertEquals("上海", home.homeCity.getText().toString());
        // The rows are the store's jobs with area_id 2, the id the picker saves for this city.
        assertEquals(server.store().filter("jobs", "area_id", "2").size(), count(home));

        // a city without jobs shows none of the last city's
        home.homeCity.performClick();
        pick = Robolectric.buildActivity(LocationCityActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        StandIn.settle();
        cities = pick.findViewById(R.id.lv_city);
        cities.performItemClick(null, StandIn.column(cities, R.id.tv_city).indexOf("南京"), 0);
        StandIn.settle();
        main.pause().resume();
        StandIn.settle();
        assertEquals("南京", home.homeCity.getText().toString());
        // Zero rows: the list is emptied, not left holding the last city's jobs.
        assertEquals(0, count(home));
    }

    @Test
    public void thePhoneButtonOffersToCallTheHotline() {
        HomeFragment home = home();
        home.fabPhone.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打？", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent call = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call number is kefu_mobile from the store's data, prefixed with tel:.
        assertEquals("tel:" + server.store().data.get("kefu_mobile").getAsString(), call.getDataString());

        server.store().data.remove("kefu_mobile");
        // A new home() builds a fresh MainActivity whose requests see the store without the
        // number, so the tap only toasts.
        home().fabPhone.performClick();
        assertEquals("未留下联系方式", StandIn.toast());
    }

    @Test
    public void aJobRowOpensItsDetail() {
        HomeFragment home = home();
        // Kept to compare with the extras the row click puts on the intent.
        HomeListBean.DataBean.MainListBean first = (HomeListBean.DataBean.MainListBean) home.lvJob.getAdapter().getItem(0);
        home.lvJob.performItemClick(null, 0, 0);
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getJob_id(), open.getStringExtra("job_id"));
        assertEquals(first.getCompany_id(), open.getStringExtra("company_id"));
        // The applicant count travels as the bmrs_num extra.
        assertEquals(first.getJob_apply(), open.getStringExtra("bmrs_num"));
        // Building the detail screen from the same intent shows the extras are enough to load the
        // job.
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, open).setup().get();
        StandIn.settle();
        assertEquals(first.getJob_name(), StandIn.text(detail, R.id.detail_tv_job_name));
    }
}
