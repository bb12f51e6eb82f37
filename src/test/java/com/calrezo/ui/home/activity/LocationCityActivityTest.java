package com.calrezo.ui.home.activity;

import static com.calrezo.StandIn.column;
import static com.calrezo.ui.home.activity.Screens.jobs;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationCityActivityTest {

    private LocationCityActivity city;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // the device stand-in's position (stubs/android/com/baidu/location)
        System.setProperty("baidu.location", "23.129,113.264,广州,257");
        // The property must be set before the activity is built, since the screen asks for its fix
        // as it starts.
        city = Robolectric.setupActivity(LocationCityActivity.class);
        StandIn.settle();
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
    }

    /**
     * Null when the file has no such key.
     */
    private static String saved(String file, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    private void type(String text) {
        StandIn.type(city, R.id.et_city_search, text);
        // Settles so the filtered list has been drawn before it is read.
        StandIn.settle();
    }

    private ListView found() {
        return city.findViewById(R.id.lv_city_search);
    }

    @Test
    public void theListShowsAndTypingFiltersIt() {
        // The full list, in the server's order.
        assertEquals(asList("北京", "上海", "广州", "深圳", "杭州", "成都", "武汉", "南京", "西安", "重庆"),
                column(city.findViewById(R.id.lv_city), R.id.tv_city));
        type("北");
        assertEquals(asList("北京"), column(found(), R.id.tv_city));
        // Clears the box before the next search.
        StandIn.click(city, R.id.iv_clear);
        // Pinyin initials find the same city as its first character.
        type("bj");
        assertEquals(asList("北京"), column(found(), R.id.tv_city));
        type("xyz");
        assertEquals("搜索为空", StandIn.toast());
        // No match toasts and leaves the search list empty.
        assertEquals(emptyList(), column(found(), R.id.tv_city));
        // deleting letters searches the whole list again
        type("x");
        assertEquals(asList("西安"), column(found(), R.id.tv_city));
    }

    @Test
    public void choosingACitySavesItAndTheJobListFiltersByIt() {
        ListView list = city.findViewById(R.id.lv_city);
        // Row 1 is the second city; its id saved below is 2.
        list.performItemClick(StandIn.rows(list).get(1), 1, 1);
        StandIn.settle();
        assertEquals("切换成功", StandIn.toast());
        assertTrue(city.isFinishing());
        assertEquals("上海", saved("city_name", "key"));
        assertEquals("2", saved("city_id", "id_key"));

        Intent search = new Intent(city, JobListActivity.class).putExtra("keywords", "兼职");
        JobListActivity jobs = Robolectric.buildActivity(JobListActivity.class, search).setup().get();
        StandIn.settle();
        // The job list reads the saved city for its label and shows only that city's jobs.
        assertEquals("上海", StandIn.text(jobs, R.id.tv_city));
        assertEquals(asList("快递分拣员", "电话客服", "包装工", "快递分拣员", "电话客服"), jobs(jobs));
    }

    @Test
    public void aLocationFixShowsTheLocatedCityWhichCanBeChosen() {
        TextView located = city.findViewById(R.id.tv_location_city);
        assertEquals("广州", located.getText().toString());
        StandIn.click(located);
        assertEquals("切换成功", StandIn.toast());
        assertTrue(city.isFinishing());
        assertEquals("广州", saved("city_name", "key"));
        // The located city is saved with the id the server gives it, 3.
        assertEquals("3", saved("city_id", "id_key"));
    }

    @Test
    public void withoutAFixTheFailureShowsAndNothingIsLookedUp() {
        // Cleared before a second activity is built, so that one gets no fix.
        System.clearProperty("baidu.location");
        LocationCityActivity failed = Robolectric.setupActivity(LocationCityActivity.class);
        StandIn.settle();
        assertEquals("定位失败，请检查网络是否通畅", StandIn.text(failed, R.id.tv_location_city));
        // No toast, since no city was looked up.
        assertNull(StandIn.toast());
        StandIn.click(failed, R.id.tv_location_city);
        // Tapping the failure text chooses nothing, so the screen stays.
        assertFalse(failed.isFinishing());
    }

    @Test
    public void aLocatedCityTheServerLacksShowsTheLookupsMsgAndCannotBeChosen() {
        // A fix in a city the server's list lacks.
        System.setProperty("baidu.location", "31.299,120.585,苏州,224");
        LocationCityActivity unknown = Robolectric.setupActivity(LocationCityActivity.class);
        StandIn.settle();
        assertEquals("没有该地区", StandIn.toast());
        StandIn.click(unknown, R.id.tv_location_city);
        assertFalse(unknown.isFinishing());
        // No city id is saved for it.
        assertNull(saved("city_id", "id_key"));
    }
}
