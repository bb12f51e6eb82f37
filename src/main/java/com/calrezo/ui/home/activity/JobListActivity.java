/*
 * Lists jobs from the server for a keyword or a category id taken from the launching intent, with
 * pull-to-refresh paging. onResume resets to page 1 and calls setNameAndList, which shows the city
 * label from saved preferences and then reaches getJob through initData. getJob builds the request
 * URL from those preferences and the current page, and getData fetches it, parses it with Gson,
 * and either replaces the adapter on page 1 or appends to mainList. The header pull reloads page
 * 1, the footer pull advances curpage until it passes pageTotal, and the tabs recolour through
 * initTitle and restart from page 1. These paths share curpage, pageTotal and mainList, so curpage
 * must be set before getJob builds the URL.
 */
package com.calrezo.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.JobListBean;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.home.adapter.JobListAdapter;
import com.calrezo.util.LogUtil;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Description：工作列表Activity
 */

public class JobListActivity extends AppCompatActivity implements
        PullToRefreshView .OnFooterRefreshListener,
        PullToRefreshView .OnHeaderRefreshListener{
    @BindView(R.id.title_job_list)
    TitleWidget titleJobList;
    @BindView(R.id.tv_all_job)
    TextView tvAllJob;
    @BindView(R.id.tv_hot_sort)
    TextView tvHotSort;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lv_form)
    ListView lvForm;
    @BindView(R.id.refresh)
    PullToRefreshView  refresh;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.llyt_no_have_bill)
    LinearLayout llytNoHaveBill;
    /**
     * Read from the launch extras; either may be null, and getJob builds its URL from whichever is
     * non-null.
     */
    private String keyword;
    private String cid;
    /**
     * Rebuilt by getJob on each load and then passed to getData.
     */
    private String m_url;
    private JobListBean jobListBean;
    private JobListAdapter adapter;
    private List<JobListBean.DataBean.MainListBean> mainList;
    private int state;
    /**
     * Sent as the page parameter and never changed, unlike curpage.
     */
    private int page=10;
    /**
     * 1-based page to request; the value 1 tells getData to replace the list rather than append.
     */
    private int curpage=1;
    /**
     * Taken from the latest response; onFooterRefresh stops fetching once curpage passes it.
     */
    private int pageTotal;
    /**
     * areaid, lat and lng are reloaded from preferences on every getJob call.
     */
    private String areaid;
    private String lng;
    private String lat;
    private String flag="JobListActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        ButterKnife.bind(this);
        titleJobList.setTitle("工作列表");
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and getJob relies on that null to
        // choose between the keyword and cid queries.
        keyword =intent.getStringExtra("keywords");
        cid=intent.getStringExtra("cid");
        LogUtil.e("keyword++cid",keyword+cid);
        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);
        // Highlights the all-jobs tab before the first load; onResume and initData set it again.
        initTitle(1);
    }
    @Override
    protected void onResume() {
        super.onResume();
        initTitle(1);
        // Resetting before the reload means returning from the city or detail screen fetches page
        // 1 and replaces the adapter instead of appending.
        curpage = 1;
        setNameAndList();
    }

    private void setNameAndList() {
        //初始化 SharedPreferences
        SharedPreferences sp = getSharedPreferences("location_city_name", Activity.MODE_PRIVATE);
        SharedPreferences sp_cityname = getSharedPreferences("city_name", Activity.MODE_PRIVATE);
        String locationname = sp.getString("location", null);
        String cityname = sp_cityname.getString("key", null);

        // A chosen city name takes priority over the located one; with neither saved the label
        // shows the fixed fallback text.
        if (StringUtil.isEmpty(cityname)) {
            if (StringUtil.isEmpty(locationname)) {
                tvCity.setText("全国");
            } else {
                tvCity.setText(locationname);
            }
        } else {
            tvCity.setText(cityname);
        }
        initData();
    }
    private void initData() {
        // Puts the highlight back on the first tab on every reload from onResume.
        initTitle(1);
        getJob();
    }
    private void getJob() {
        // Preferences are read again on each call, so a city picked on another screen takes effect
        // on the next fetch.
        SharedPreferences cityNamePreferences = getSharedPreferences("city_name", Activity.MODE_PRIVATE);
        String cityname = cityNamePreferences.getString("key", null);
        //初始化 SharedPreferences 定位城市名称
        SharedPreferences locationCityNamePreferences = getSharedPreferences("location_city_name", Activity.MODE_PRIVATE);
        String locationname = locationCityNamePreferences.getString("location", null);
        //初始化 SharedPreferences 城市id
        SharedPreferences cityIdPreferences = getSharedPreferences("city_id", Activity.MODE_PRIVATE);
        areaid = cityIdPreferences.getString("id_key", null);
        //初始化 SharedPreferences 城市经度
        SharedPreferences cityLngPreferences = getSharedPreferences("city_lng", Activity.MODE_PRIVATE);
        lng = cityLngPreferences.getString("lng", null);
        //初始化 SharedPreferences 城市纬度
        SharedPreferences cityLatPreferences = getSharedPreferences("city_lat", Activity.MODE_PRIVATE);
        lat = cityLatPreferences.getString("lat", null);
        // With neither a chosen nor a located city, areaid, lat and lng are sent empty; e.g.
        // keyword "java" and curpage 2 give "&keyword=java&page=10&curpage=2&areaid=&lat=&lng=".
        if (keyword!=null){
            if (StringUtil.isEmpty(cityname)) {
                if (StringUtil.isEmpty(locationname)) {
                    m_url = "https://www.jobportal.example/mobile/index.php?act=job&op=get_job_list" + "&keyword=" + keyword + "&page=" + page
                            + "&curpage=" + curpage + "&areaid=" + "&lat=" + "&lng=";
                } else {
                    m_url="https://www.jobportal.example/mobile/index.php?act=job&op=get_job_list"+"&keyword="+keyword+"&page="+page+
                            "&curpage="+curpage+"&areaid="+areaid+"&lat="+lat+"&lng="+lng;
                }
            } else {
                m_url="https://www.jobportal.example/mobile/index.php?act=job&op=get_job_list"+"&keyword="+keyword+"&page="+page+
                        "&curpage="+curpage+"&areaid="+areaid+"&lat="+lat+"&lng="+lng;
            }
        }
        // Runs after the keyword block, so when both extras are present the cid URL replaces the
        // keyword one.
        if (cid != null) {
            if (StringUtil.isEmpty(cityname)) {
                if (StringUtil.isEmpty(locationname)) {
                    m_url = "https://www.jobportal.example/mobile/index.php?act=job&op=get_job_list" + "&cid=" + cid + "&page=" + page
                            + "&curpage=" + curpage + "&areaid=" + "&lat=" + "&lng=";
                } else {
                    m_url="https://www.jobportal.example/mobile/index.php?act=job&op=get_job_list"+"&cid="+cid+"&page="+page+
                            "&curpage="+curpage+"&areaid="+areaid+"&lat="+lat+"&lng="+lng;
                }
            } else {
                m_url="https://www.jobportal.example/mobile/index.php?act=job&op=get_job_list"+"&cid="+cid+"&page="+page+
                        "&curpage="+curpage+"&areaid="+areaid+"&lat="+lat+"&lng="+lng;
            }
        }
        getData(m_url);
    }
    private void getData(String url) {
        // A new dialog is shown for each request, and both callbacks dismiss it.
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        LogUtil.e("m_url&&",url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("response++", response);
                        Gson gson = new Gson();
                        jobListBean = gson.fromJson(response, JobListBean.class);
                        List<JobListBean.DataBean.MainListBean> pageList=jobListBean.getData().getMain_list();
                        // pageTotal and state are stored before the status check, so footer paging
                        // uses the latest total even on a reply whose state is not 200.
                        pageTotal=jobListBean.getData().getPage_total();
                        state=jobListBean.getState();
                        if(state==200){
                            if(pageList.size()!=0){
                                Log.e("mainList2222",pageList.toString());
                                llytNoHaveBill.setVisibility(View.GONE);
                                refresh.setVisibility(View.VISIBLE);
                                // Page 1 builds a new adapter over the response's own list, so a
                                // tab change or header pull drops old rows; later pages append to
                                // that list object and notify the existing adapter.
                                if(curpage==1){
                                    mainList=pageList;
                                    adapter=new JobListAdapter(JobListActivity.this,mainList);
                                    lvForm.setAdapter(adapter);
                                }else{
                                    // 追加下一页数据到已显示的列表
                                    mainList.addAll(pageList);
                                    adapter.notifyDataSetChanged();
                                }
                            }else{
                                // An empty page, including a later page after rows were shown,
                                // hides the whole list and shows the empty-state layout, and it
                                // ends both refresh indicators.
                                Log.e("mainList1111",pageList.toString());
                                refresh.onHeaderRefreshComplete();
                                refresh.onFooterRefreshComplete();
                                llytNoHaveBill.setVisibility(View.VISIBLE);
                                refresh.setVisibility(View.GONE);
                            }
                        }else{
                            ToastUtil.showToast(JobListActivity.this,jobListBean.getMsg().toString());
                        }
                        // The listener is replaced on each response and reads mainList at click
                        // time, so position i indexes the combined list after appends.
                        lvForm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                String job_id=mainList.get(i).getJob_id();
                                String company_id=mainList.get(i).getCompany_id();
                                Intent intent=new Intent(JobListActivity.this,JobDetailActivity.class);
                                intent.putExtra("job_id",job_id);
                                intent.putExtra("company_id",company_id);
                                LogUtil.e("job_id,company_id",job_id+company_id);
                                startActivity(intent);

                            }
                        });

                    }

                });
    }

    /**
     * Each tab starts again from page 1. The city tab opens LocationCityActivity; onResume reloads
     * on return.
     */
    @OnClick({ R.id.tv_all_job, R.id.tv_hot_sort, R.id.tv_salary, R.id.tv_city})
    public void onViewClicked(View view) {
        curpage = 1;
        switch (view.getId()) {
            case R.id.tv_all_job:
                initTitle(1);
                getJob();
                break;
            // Hot sort and salary only change the highlight; getJob builds the same URL for all
            // three fetching tabs.
            case R.id.tv_hot_sort:
                initTitle(2);
                getJob();
                break;
            case R.id.tv_salary:
                initTitle(3);
                getJob();
                break;
            case R.id.tv_city:
                initTitle(4);
                Intent intent = new Intent(this, LocationCityActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Colours tab type 1 to 4 blue and the other three with the unselected colour; any other value
     * leaves all colours unchanged.
     */
    private void initTitle(int type) {
        switch (type) {
            case 1:
                tvAllJob.setTextColor(getResources().getColor(R.color.blue));
                tvHotSort.setTextColor(getResources().getColor(R.color.select_color));
                tvSalary.setTextColor(getResources().getColor(R.color.select_color));
                tvCity.setTextColor(getResources().getColor(R.color.select_color));
                break;
            case 2:
                tvAllJob.setTextColor(getResources().getColor(R.color.select_color));
                tvHotSort.setTextColor(getResources().getColor(R.color.blue));
                tvSalary.setTextColor(getResources().getColor(R.color.select_color));
                tvCity.setTextColor(getResources().getColor(R.color.select_color));
                break;
            case 3:
                tvAllJob.setTextColor(getResources().getColor(R.color.select_color));
                tvHotSort.setTextColor(getResources().getColor(R.color.select_color));
                tvSalary.setTextColor(getResources().getColor(R.color.blue));
                tvCity.setTextColor(getResources().getColor(R.color.select_color));
                break;
            case 4:
                tvAllJob.setTextColor(getResources().getColor(R.color.select_color));
                tvHotSort.setTextColor(getResources().getColor(R.color.select_color));
                tvSalary.setTextColor(getResources().getColor(R.color.select_color));
                tvCity.setTextColor(getResources().getColor(R.color.blue));
                break;
            default:
                break;
        }
    }
    @Override
    public void onFooterRefresh(PullToRefreshView  view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage=curpage+1;
                if(curpage>pageTotal){
                    Toast.makeText(JobListActivity.this,"没有更多数据了",Toast.LENGTH_LONG).show();
                }else{
                    getJob();
                }
                // Completion is signalled right after the request starts, not when the response
                // arrives.
                refresh.onFooterRefreshComplete();
            }
        }, 1000);

    }
    @Override
    public void onHeaderRefresh(PullToRefreshView  view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage=1;
                getJob();
                refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
