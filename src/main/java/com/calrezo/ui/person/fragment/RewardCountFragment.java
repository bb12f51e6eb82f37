/*
 * Fetches the member's invitation statistics and draws them as a pie chart, one slice per record,
 * with the total count as centre text. onActivityCreated first sets up the chart's look and
 * legend, then initData sends the request. On a state-200 reply the callback stores the total and
 * the record list, copies the records into three parallel lists, and calls setData. setData builds
 * the slices, labels and colours from the stored record list.
 */
package com.calrezo.ui.person.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.SpreadRewardCountBean;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 奖励统计饼状图碎片
 */
public class RewardCountFragment extends Fragment implements View.OnClickListener, OnChartValueSelectedListener {

    @BindView(R.id.mPieChart)
    PieChart mPieChart;


    /**
     * These three lists are filled in step, index for index, from record_list, and are only
     * written to the log.
     */
    private ArrayList titleList;
    private ArrayList valueList;
    private ArrayList colorList;

    /**
     * Scratch values for one loop iteration of parseResponse.
     */
    private String mtitle;
    private int mvalue;

    private String mcolor;
    private SpreadRewardCountBean countBean;
    private List<SpreadRewardCountBean.DataBean.RecordListBean> list;

    //统计的总人数
    private int totalPeople = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reward_count, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With percent values on, each slice shows its share of the sum. For example, values 3 and
        // 1 show as 75% and 25%, and PercentFormatter adds the sign.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        // Extra padding around the chart, in the order left, top, right, bottom.
        mPieChart.setExtraOffsets(5, 0, 5, 5);

        // A coefficient near 1 lets a flicked chart keep spinning longer before it stops.
        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        // Hole and translucent ring are given as percentages of the chart radius, so the ring
        // shows as a 3% band around the hole.
        mPieChart.setHoleRadius(40f);
        mPieChart.setTransparentCircleRadius(43f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(this);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits top-left, laid out horizontally outside the chart area.
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setFormSize(12f);
        l.setYOffset(20);
        l.setTextSize(12);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(12f);
        initData();


    }

    /**
     * Reads totalPeople when called. For example, a total of 12 gives "总人数:(12)".
     */
    private CharSequence generateCenterSpannableText() {

        return new SpannableString("总人数:" +"(" + totalPeople + ")");
    }

    private void initData() {

        // The lists are recreated on every load so that a repeated request does not pile entries
        // onto the previous ones.
        titleList = new ArrayList();
        valueList = new ArrayList();
        colorList = new ArrayList();
        //请求数据
        SharedPreferences loginSp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // A missing key makes the URL carry the text "null".
        String key = loginSp.getString("key", null);
        //请求饼图数据的url
        String url = "https://www.shop.example/mobile/index.php?act=member_invite&op=invite_tongji&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            private void parseResponse(String response, int id) {
                LogUtil.e("response", response);
                Gson gson = new Gson();
                countBean = gson.fromJson(response, SpreadRewardCountBean.class);
                // On a non-200 state the server message is shown and the chart is left without
                // data.
                if (countBean.getState() != 200) {
                    ToastUtil.show(getActivity(), countBean.getMsg());
                    return;
                }
                // A 200 response holds data and record_list. list is kept for setData, which
                // builds the chart from it rather than from the three lists.
                totalPeople = countBean.getData().getTotal();
                list = countBean.getData().getRecord_list();
                for (int i = 0; i < list.size(); i++) {
                    mtitle = list.get(i).getTitle();
                    mvalue = list.get(i).getValue();
                    mcolor = list.get(i).getColor();
                    //将数据添加至集合中
                    titleList.add(i, mtitle);
                    valueList.add(i, mvalue);
                    colorList.add(i, mcolor);
                }

                //设置饼图的值
                setData();
                LogUtil.e("titleList", titleList.toString());
                LogUtil.e("valueList", valueList.toString());
                LogUtil.e("colorList", colorList.toString());
            }
        });

    }

    private void setData() {


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        List<Integer> colors = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            // 加上极小值，避免数值为0的扇区无法显示
            entries.add(new PieEntry(Float.valueOf(list.get(i).getValue()) + 0.00001f, list.get(i).getTitle() + "(" + list.get(i).getValue() + ")"));

            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any other string throws
            // IllegalArgumentException and stops the chart from being built.
            int color = Color.parseColor(list.get(i).getColor());
            colors.add(color);
        }

        mPieChart.setCenterText(generateCenterSpannableText());

        PieDataSet dataSet = new PieDataSet(entries, "总人数:" + "(" + totalPeople + ")");
        // Slices are drawn 3 units apart, and a tapped slice moves out by 5.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);


        Log.e("sssss",colors.toString());
        // colors follows the same order as entries, so slice i gets record i's colour.
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
