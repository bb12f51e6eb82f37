/*
 * Shows the agent center: one request fills the money text and another fills a paged commission
 * list, both keyed by the "key" value saved in the "jf_login" preferences. initData starts both
 * requests, and the two pull gestures drive it: a header pull resets curpage to 1 so the list is
 * rebuilt, while a footer pull advances curpage and appends. curpage is shared between the list
 * request, its error callback and both refresh handlers, and pageTotal from the last response
 * decides whether a footer pull fetches more.
 */
package com.calrezo.ui.person.activity.dljm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.DLCenterBean;
import com.calrezo.bean.DLInfoBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.activity.mypurse.TakeMoneyActivity;
import com.calrezo.ui.person.adapter.DLCenterAdapter;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.PullToRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 代理中心
 */
public class DLCenterActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    @BindView(R.id.dl_img_back)
    ImageView dlImgBack;
    @BindView(R.id.dl_tv_title)
    TextView dlTvTitle;
    @BindView(R.id.dl_tv_level)
    TextView dlTvLevel;
    @BindView(R.id.dl_ll_type_gd)
    LinearLayout dlLlTypeGd;
    @BindView(R.id.dl_tv_type_name)
    TextView dlTvTypeName;
    @BindView(R.id.dl_tv_price)
    TextView dlTvPrice;
    @BindView(R.id.dl_tv_tx)
    TextView dlTvTx;
    @BindView(R.id.null_ll_data)
    LinearLayout nullLlData;
    @BindView(R.id.dl_list_ptrv_refresh)
    PullToRefreshView dlListPtrvRefresh;
    @BindView(R.id.dl_lv)
    ListView dlLv;
    private DLCenterBean bean;
    /**
     * On page 1 this is the response's own record list; later pages are appended to it in place
     * before the adapter is notified.
     */
    private List<DLCenterBean.DataBean.RecordListBean> listBean;
    private String dl="dl";
    private String gd="gd";
    private DLInfoBean info_bean;
    /**
     * One-based page sent as curpage, while page is the page size sent as page; for example
     * curpage 2 asks for the second block of 10 records.
     */
    private int curpage=1;
    private int page=10;
    private DLCenterAdapter adapter;
    /**
     * Taken from the last successful list response; a footer pull stops fetching once curpage
     * passes it.
     */
    private int pageTotal;
    private Boolean hasMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_dl);
        ButterKnife.bind(this);
        // The activity handles both gestures itself, through onFooterRefresh and onHeaderRefresh.
        dlListPtrvRefresh.setOnFooterRefreshListener(this);
        dlListPtrvRefresh.setOnHeaderRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Both requests run every time, so a footer pull for the next page also reloads the money
        // text.
        getDLInfo();
        getDLList();
    }
    /**
     * 代理信息
     */
    private void getDLInfo(){
        SharedPreferences sharedPreferences;
        sharedPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // With no saved key, getString returns null and string concatenation puts the text "null"
        // into the URL.
        final String key = sharedPreferences.getString("key", null);
        OkHttpUtils.get().url("https://www.agentshop.example/mobile/index.php?act="+"member_agent&key="+key)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseInfo(response,id);
            }
            public void parseInfo(String response,int id){
                Gson gson = new Gson();
                info_bean=gson.fromJson(response,DLInfoBean.class);
                // The dl_ll_type_gd row is hidden each time the info arrives.
                dlLlTypeGd.setVisibility(View.INVISIBLE);
                dlTvPrice.setText(info_bean.getData().getMoney());
            }
        });
    }

    private void getDLList() {
        // One dialog per list request; both onError and parseList dismiss it.
        final LoadingDialog dialog = new LoadingDialog(getActivity(),null);
        dialog.show();
        SharedPreferences sharedPreferences;
        sharedPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sharedPreferences.getString("key", null);
        OkHttpUtils.get().url("https://www.agentshop.example/mobile/index.php?act="+"member_agent&op="+
                "commission_list&page="+page+"&curpage="+curpage+"&key="+key)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                // Undoes the footer pull's increment so the next pull asks for the same page
                // again; for example a failure on curpage 3 sets it to 2, while on page 1 max
                // keeps it at 1.
                curpage = Math.max(1, curpage - 1);
                Toast.makeText(getActivity(),"服务器错误",Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                parseList(response,id);
            }
            public void parseList(String response,int id){
                dialog.dismiss();
                Gson gson = new Gson();
                bean=gson.fromJson(response,DLCenterBean.class);
                // hasMore and pageTotal are stored before the empty check, so an empty page still
                // updates the footer limit.
                hasMore=bean.getData().isHasmore();
                pageTotal=bean.getData().getPage_total();
                Log.e("''''''''''",""+bean.getData().getRecord_list().size());
                if (bean.getData().getRecord_list().size()>0){
                    dlLv.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list and builds a new adapter, dropping earlier rows;
                    // any later page keeps the existing adapter and appends.
                    if (curpage==1){
                        listBean=bean.getData().getRecord_list();
                        adapter = new DLCenterAdapter(getActivity(),listBean);
                        dlLv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        nullLlData.setVisibility(View.GONE);
                    }else {
                        listBean.addAll(bean.getData().getRecord_list());
                        adapter.notifyDataSetChanged();
                        nullLlData.setVisibility(View.GONE);
                    }
                }else {
                    // An empty result hides the list, on any page, until a load returns records;
                    // the refresh view stays, so a pull can reload.
                    dlLv.setVisibility(View.GONE);
                    nullLlData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.dl_img_back, R.id.dl_tv_tx})
    public void onViewClicked(View view) {
        // Both ids are the two views bound with this click handler, and the switch on the id picks
        // the action.
        switch (view.getId()) {
            case R.id.dl_img_back:
                getActivity().finish();
                break;
            case R.id.dl_tv_tx:
                startActivity(new Intent(getActivity(), TakeMoneyActivity.class));
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs 1000 ms later on the view's thread, and the completion call in the same
        // runnable stops the indicator right after the request starts, not when it returns.
        dlListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage++;
                // With pageTotal 3, a pull at curpage 3 makes it 4, shows the toast and fetches
                // nothing; curpage stays above pageTotal until a header pull resets it.
                if (curpage>pageTotal){
                    Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_LONG).show();
                }else {
                    initData();
                }
                dlListPtrvRefresh.onFooterRefreshComplete();
            }
        },1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        dlListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes parseList replace the list instead of appending.
                curpage=1;
                initData();
                dlListPtrvRefresh.onHeaderRefreshComplete();
            }
        },1000);
    }
}
