/*
 * Filters a list of area entries against typed text and returns the matches in their original
 * order. filterAreas picks a strategy from the first character: text starting with "0", "1" or "+"
 * is matched only as a plain substring of the area name. Any other text is turned into a spelling
 * by the shared PinyinConverter and passed to matchesArea, with the plain substring test as a
 * fallback. matchesArea searches TextConverter's form of the name and then the PinyinConverter
 * spelling of the name, both as case-insensitive literal finds.
 */
package com.calrezo.ui.home.activity;

import android.text.TextUtils;

import com.calrezo.bean.LocationCityBean;
import com.calrezo.util.PinyinConverter;
import com.calrezo.util.TextConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CityFilter {
    /**
     * 区域判断
     */
    public static List<LocationCityBean.DataBean.ListsBean> filterAreas(CharSequence filterStr, List<LocationCityBean.DataBean.ListsBean> mArrayList) {
        // An empty filterStr returns every area, because contains("") is always true. A null
        // filterStr throws at toString().
        List<LocationCityBean.DataBean.ListsBean> filterList = new ArrayList<>();
        if (filterStr.toString().startsWith("0") || filterStr.toString().startsWith("1")|| filterStr.toString().startsWith("+")){
            for (LocationCityBean.DataBean.ListsBean area : mArrayList) {
                // Concatenating with "" yields a String even for a null name, which becomes the
                // text "null".
                String areaName = area.getArea_name() + "";
                if (areaName.contains(filterStr)) {
                    filterList.add(area);
                }
            }
        }else {
            PinyinConverter pinyinConverter = PinyinConverter.getInstance();
            for (LocationCityBean.DataBean.ListsBean area : mArrayList) {
                // The source is set on every pass because matchesArea points the same singleton at
                // the area name. The filter's spelling must therefore be regenerated before each
                // getSpelling call.
                pinyinConverter.setSource(filterStr.toString());
                if (matchesArea(area, pinyinConverter.getSpelling())) {
                    filterList.add(area);
                } else {
                    String areaName = area.getArea_name() + "";
                    if (areaName.contains(filterStr)) {
                        filterList.add(area);
                    }
                }
            }
        }
        return filterList;
    }
    /**
     * 判断输入的内容是否匹配区域内容
     *
     * @param area 区域 name
     *
     * @return 是否匹配城市
     */
    private static boolean matchesArea(LocationCityBean.DataBean.ListsBean area, String text) {
        boolean matches = false;
        if (!TextUtils.isEmpty(area.getArea_name())) {

            // 如果text是少于6个字符
            if (text.length() < 6) {
                String chineseName = TextConverter.convert(areaNameOf(area));
                // Pattern.quote makes the text literal, so "." or "+" match only themselves. Only
                // text shorter than 6 characters is tried against the converted name.
                matches = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE).matcher(chineseName).find();
            }
            if (matches) {
            } else {
                PinyinConverter pinyinConverter = PinyinConverter.getInstance();
                pinyinConverter.setSource(areaNameOf(area));
                String pinyinName = pinyinConverter.getSpelling();
                // Reached when the short-text check failed or was skipped. For example, "bei" is
                // found in a spelling containing "Bei" because of CASE_INSENSITIVE.
                matches = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE).matcher(pinyinName).find();
            }
        }
        return matches;
    }
    /**
     * 根据Area获取名字
     *
     * @param area 区域
     */
    private static String areaNameOf(LocationCityBean.DataBean.ListsBean area) {
        // Returns "" for a null or empty name, so callers always get a non-null string.
        if (!TextUtils.isEmpty(area.getArea_name())) {
            return area.getArea_name();
        }
        return "";
    }
}
