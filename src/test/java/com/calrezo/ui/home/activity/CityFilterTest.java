package com.calrezo.ui.home.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.calrezo.bean.LocationCityBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityFilterTest {

    private static final List<LocationCityBean.DataBean.ListsBean> AREAS = new Gson().fromJson(
            "{data:{lists:[{area_name:'北京'},{area_name:'南京'},{area_name:'西安'},{area_name:'110区'}]}}",
            LocationCityBean.class).getData().getLists();

    private static List<String> filter(String typed) {
        List<String> names = new ArrayList<>();
        for (LocationCityBean.DataBean.ListsBean area : CityFilter.filterAreas(typed, AREAS)) {
            names.add(area.getArea_name());
        }
        return names;
    }

    @Test
    public void longPinyinAndNumbersFindTheirAreas() {
        // initials and short input are the city screen's "bj" and "北" (LocationCityActivityTest)
        assertEquals(asList("北京"), filter("BeiJing"));
        // input starting with a digit is matched in the name only, not in its pinyin ("110qu")
        assertEquals(asList("110区"), filter("10"));
        assertEquals(asList(), filter("0q"));
    }
}
