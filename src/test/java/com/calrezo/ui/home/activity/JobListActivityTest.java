package com.calrezo.ui.home.activity;

import static com.calrezo.ui.home.activity.Screens.jobs;
import static com.calrezo.StandIn.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.view.PullToRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class JobListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    private static JobListActivity list(String keywords) {
        // The keywords extra is the word the screen searches for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class).putExtra("keywords", keywords);
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
        StandIn.settle();
        return list;
    }

    /**
     * commit writes at once, so the value is there before the activity built next reads it.
     */
    private static void save(String file, String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void theRowsShowTheJobsAndOpenTheirDetail() {
        // With a saved city and position the first row shows a distance, 4.28km here.
        save("location_city_name", "location", "北京");
        save("city_lat", "lat", "39.915");
        save("city_lng", "lng", "116.404");
        JobListActivity list = list("餐厅服务员");
        ListView jobs = list.findViewById(R.id.lv_form);
        View row = rows(jobs).get(0);
        // screenText lists only shown, non-empty TextViews in tree order, so this string fixes
        // both the texts and their order.
        assertEquals("餐厅服务员\n4000-5000/月\n北京市南山区\n4.28km\n18-45周岁\n已报名：1人\n周末双休\n包住\n",
                StandIn.screenText(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_label_hot).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_label_give).getVisibility());

        jobs.performItemClick(row, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("job_id"));
    }

    @Test
    public void pullingUpPagesOnAndPastTheLastSaysNoMore() {
        List<String> all = new ArrayList<>();
        // The store's job names in store order, the order the search returns them.
        server.store().list("jobs").forEach(job -> all.add(job.getAsJsonObject().get("job_name").getAsString()));
        JobListActivity list = list("兼职");
        PullToRefreshView refresh = list.findViewById(R.id.refresh);
        // The first page holds ten; pulls up show 20, then 25, then still 25 once past the last
        // page.
        for (int shown : new int[] {20, 25, 25}) {
            StandIn.pull(refresh, -300);
            assertEquals(all.subList(0, shown), jobs(list));
        }
        assertEquals("没有更多数据了", StandIn.toast());

        // A pull down reloads from page one: the first ten names.
        StandIn.pull(refresh, 300);
        assertEquals(all.subList(0, 10), jobs(list));
    }

    @Test
    public void aTabStartsAgainFromPageOne() {
        List<String> all = new ArrayList<>();
        server.store().list("jobs").forEach(job -> all.add(job.getAsJsonObject().get("job_name").getAsString()));
        JobListActivity list = list("兼职");
        // After one pull up there are 20 rows; the tab reloads only the first ten.
        StandIn.pull(list.findViewById(R.id.refresh), -300);
        StandIn.click(list, R.id.tv_hot_sort);
        assertEquals(all.subList(0, 10), jobs(list));
    }

    @Test
    public void noMatchShowsTheEmptyView() {
        JobListActivity list = list("宇航员");
        // With no match the refresh view is hidden and the empty layout shown in its place.
        assertEquals(View.VISIBLE, list.findViewById(R.id.llyt_no_have_bill).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.refresh).getVisibility());
        assertTrue(StandIn.screenText(list.getWindow().getDecorView()).contains("暂无相关职位"));
    }
}
