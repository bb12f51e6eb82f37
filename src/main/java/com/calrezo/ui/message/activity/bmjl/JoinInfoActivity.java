/*
 * Shows a paged list of sign-up records that can be filtered by one of five status tabs and by a
 * search string. getDataFromHttp and goSearch both post the login key, order_key and state_type,
 * parse the reply into BmjlBean and store page_total in pageTotal. On page 1 they replace the list
 * and its adapter; on later pages they append to it. Tab clicks set stateType and reset curpage to
 * 1. The pull-to-refresh callbacks move curpage within 1..pageTotal before fetching again.
 * stateType, orderKey, curpage, pageTotal, orderGroupList and adapter are shared by all of these
 * paths.
 */
package com.calrezo.ui.message.activity.bmjl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.calrezo.bean.BmjlBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.message.adapter.BmjlAdater;
import com.calrezo.util.LogUtil;
import com.calrezo.util.StringUtil;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类功能描述：报名记录界面
 *
 */
public class JoinInfoActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_form1)
    LinearLayout llForm1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_form2)
    LinearLayout llForm2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_form3)
    LinearLayout llForm3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.ll_form4)
    LinearLayout llForm4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.ll_form5)
    LinearLayout llForm5;
    @BindView(R.id.lv_form)
    ListView lvForm;
    @BindView(R.id.refresh)
    PullToRefreshView refresh;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.llyt_no_have_bill)
    LinearLayout llytNoHaveBill;
    @BindView(R.id.bmjl_top_title)
    TitleWidget bmjlTopTitle;//标题栏

    //当前选中的报名状态筛选
    private String stateType = "";

    /**
     * Search text sent as order_key. It is empty until the search icon or a tab is clicked, so the
     * first fetch is unfiltered.
     */
    private String orderKey = "";

    /**
     * Rows shown by the adapter. A page-1 response replaces it with the server's list, and later
     * pages are appended to it.
     */
    private List<BmjlBean.DataBean.SignListBean> orderGroupList;

    private BmjlBean bean;
    private BmjlAdater adapter;
    private boolean isFirstLoad = true;
    /**
     * page is the page size (10), sent as page= in the URL; curpage is the 1-based page number
     * sent as curpage=.
     */
    private int page = 10;            //每页个数
    private int curpage = 1;             //当前页码
    /**
     * Taken from the last response. A value of 0 (also used when the reply or its data is null)
     * means the empty panel is shown.
     */
    private int pageTotal;             //总页数

    private WeakReference<Context> m_WeakReference;
    /**
     * Message what 0 returns to page 1 and fetches again with the current status filter. Any other
     * what value is ignored.
     */
    private Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    curpage = 1;
                    getDataFromHttp(stateType);
                    break;
            }
        }
    };

    //创建方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practicality);
        ButterKnife.bind(this);

        bmjlTopTitle.setTitle("报名记录");

        // Highlights tab 1, which matches the initial stateType of "" used by the first fetch.
        initTitle(1);

        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);

    }

    @Override
    protected void initData() {
        // The list must exist before any tab or search click, because those handlers call clear()
        // on it.
        orderGroupList = new ArrayList<>();
        getDataFromHttp(stateType);
    }

    /**
     * 设置是否有订单显示
     */
    private void initXQShow(int tag) {
        // Tag 1 shows the empty-state panel and hides the list's refresh container. Any other
        // value, such as 2, does the reverse.
        if (tag == 1) {
            llytNoHaveBill.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        } else {
            llytNoHaveBill.setVisibility(View.GONE);
            refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化获取网络数据
     *
     * @param stateType
     */
    private void getDataFromHttp(final String stateType) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);
        loadingDialog.show();
        // The login key is read from the jf_login preferences with null as the default. Null or
        // empty opens LoginActivity and sends no request.
        String key = getActivity().getSharedPreferences("jf_login", MODE_PRIVATE).getString("key", null);
        if (StringUtil.isEmpty(key)) {
            loadingDialog.dismiss();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The page size and page number go in the URL; the key, search text and status filter
            // go as POST parameters.
            OkHttpUtils
                    .post()
                    .url("https://www.recruit.example/mobile/index.php?act=job_sign&op=sign_list&page=" + page + "&curpage=" + curpage)
                    .addParams("key", key)
                    .addParams("order_key", orderKey)
                    .addParams("state_type", stateType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            handleResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            loadingDialog.dismiss();
                            Log.e("aaaa", e.toString());
                        }

                        public void handleResponse(String response, int id) {
                            loadingDialog.dismiss();
                            Log.e("+++response+==++", response);
                            Gson gson = new Gson();
                            bean = gson.fromJson(response, BmjlBean.class);
                            // A null bean or null data is treated as zero pages, so the empty
                            // panel is shown instead of failing when sign_list is read.
                            pageTotal = bean == null || bean.getData() == null ? 0 : bean.getData().getPage_total();
                            // With no pages, both refresh indicators are stopped and the empty
                            // panel is shown, while the earlier list stays in the adapter.
                            if (pageTotal == 0) {
                                refresh.onFooterRefreshComplete();
                                refresh.onHeaderRefreshComplete();
                                initXQShow(1);
                            } else {
                                initXQShow(2);
                                if (bean != null) {
                                    // Page 1 installs a new adapter over the server's list. A
                                    // later page, for example curpage 2 after a footer pull,
                                    // appends that page's sign_list to the current list and
                                    // notifies the existing adapter.
                                    if (curpage == 1) {
                                        orderGroupList = bean.getData().getSign_list();
                                        adapter = new BmjlAdater(getActivity(), orderGroupList);
                                        lvForm.setAdapter(adapter);
                                    } else {
                                        orderGroupList.addAll(bean.getData().getSign_list());
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                        }
                    });
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.iv_search, R.id.ll_form1, R.id.ll_form2, R.id.ll_form3, R.id.ll_form4, R.id.ll_form5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:        //搜索
                orderKey = etSearchText.getText().toString();
                Log.e("orderKey33", orderKey);
                orderGroupList.clear();
                // goSearch re-reads the box and resets curpage to 1 itself, so the search always
                // starts from the first page.
                goSearch(stateType);
                break;
            // Tab 1 clears the status filter (""); tabs 2 to 5 set state_apply, state_apply_pass,
            // state_pay and state_pay_pass. Each tab resets to page 1.
            case R.id.ll_form1:
                isFirstLoad = false;
                initTitle(1);
                curpage = 1;
                orderGroupList.clear();
                stateType = "";
                orderKey = etSearchText.getText().toString();
                // An empty search box uses the paged fetch. Any text goes through goSearch, which
                // also requests only page 1.
                if (orderKey.isEmpty()) {
                    orderGroupList.clear();
                    getDataFromHttp(stateType);
                } else {
                    orderGroupList.clear();
                    goSearch(stateType);
                }
                break;
            case R.id.ll_form2:
                initTitle(2);
                curpage = 1;
                isFirstLoad = false;
                orderGroupList.clear();
                stateType = "state_apply";
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    orderGroupList.clear();
                    getDataFromHttp(stateType);
                } else {
                    orderGroupList.clear();
                    goSearch(stateType);
                }
                break;
            case R.id.ll_form3:
                initTitle(3);
                curpage = 1;
                isFirstLoad = false;
                orderGroupList.clear();
                stateType = "state_apply_pass";
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    orderGroupList.clear();
                    getDataFromHttp(stateType);
                } else {
                    orderGroupList.clear();
                    goSearch(stateType);
                }
                break;
            case R.id.ll_form4:
                initTitle(4);
                curpage = 1;
                isFirstLoad = false;
                orderGroupList.clear();
                stateType = "state_pay";
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    orderGroupList.clear();
                    getDataFromHttp(stateType);
                } else {
                    orderGroupList.clear();
                    goSearch(stateType);
                }
                break;
            case R.id.ll_form5:
                initTitle(5);
                curpage = 1;
                isFirstLoad = false;
                orderGroupList.clear();
                stateType = "state_pay_pass";
                orderKey = etSearchText.getText().toString();
                if (orderKey.isEmpty()) {
                    orderGroupList.clear();
                    getDataFromHttp(stateType);
                } else {
                    orderGroupList.clear();
                    goSearch(stateType);
                }
                break;
        }
    }

    /**
     * Always requests page 1 with a page size of 10 fixed in the URL. Since curpage is set to 1
     * here, the reply always replaces the list rather than appending to it.
     */
    private void goSearch(String type) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);
        loadingDialog.show();
        orderKey = etSearchText.getText().toString();
        orderGroupList.clear();
        curpage = 1;
        LogUtil.e("+orderKey===title-----", orderKey + type);
        // Unlike getDataFromHttp, a missing login key becomes "" and the request is still sent
        // instead of opening the login screen.
        String key = getActivity().getSharedPreferences("jf_login", MODE_PRIVATE).getString("key", "");
        OkHttpUtils.post().url("https://www.recruit.example/mobile/index.php?act=job_sign&op=sign_list&page=10&curpage=1")
                .addParams("key", key).addParams("order_key", orderKey).addParams("state_type", type)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                Log.e("++eeeeeee-----", e.toString());
            }

            public void handleResponse(String response, int id) {
                loadingDialog.dismiss();
                Log.e("++response-----", response);
                Gson gson = new Gson();
                bean = gson.fromJson(response, BmjlBean.class);
                pageTotal = bean == null || bean.getData() == null ? 0 : bean.getData().getPage_total();
                // Handles the reply the same way as getDataFromHttp, including treating a null
                // reply or null data as zero pages.
                if (pageTotal == 0) {
                    refresh.onFooterRefreshComplete();
                    refresh.onHeaderRefreshComplete();
                    initXQShow(1);
                } else {
                    initXQShow(2);
                    if (bean != null) {
                        if (curpage == 1) {
                            orderGroupList = bean.getData().getSign_list();
                            adapter = new BmjlAdater(getActivity(), orderGroupList);
                            lvForm.setAdapter(adapter);
                        } else {
                            orderGroupList.addAll(bean.getData().getSign_list());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

    /**
     * 高亮选中的状态标签
     *
     * @param type 标签序号
     */
    private void initTitle(int type) {
        // Colours the chosen tab's text blue and shows its underline view; the other four tabs use
        // select_color with an invisible underline. Values outside 1 to 5 change nothing.
        switch (type) {
            case 1:
                tv1.setTextColor(getResources().getColor(R.color.blue));
                tv2.setTextColor(getResources().getColor(R.color.select_color));
                tv3.setTextColor(getResources().getColor(R.color.select_color));
                tv4.setTextColor(getResources().getColor(R.color.select_color));
                tv5.setTextColor(getResources().getColor(R.color.select_color));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv2.setTextColor(getResources().getColor(R.color.blue));
                tv1.setTextColor(getResources().getColor(R.color.select_color));
                tv3.setTextColor(getResources().getColor(R.color.select_color));
                tv4.setTextColor(getResources().getColor(R.color.select_color));
                tv5.setTextColor(getResources().getColor(R.color.select_color));
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv3.setTextColor(getResources().getColor(R.color.blue));
                tv2.setTextColor(getResources().getColor(R.color.select_color));
                tv1.setTextColor(getResources().getColor(R.color.select_color));
                tv4.setTextColor(getResources().getColor(R.color.select_color));
                tv5.setTextColor(getResources().getColor(R.color.select_color));
                view3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv4.setTextColor(getResources().getColor(R.color.blue));
                tv2.setTextColor(getResources().getColor(R.color.select_color));
                tv3.setTextColor(getResources().getColor(R.color.select_color));
                tv1.setTextColor(getResources().getColor(R.color.select_color));
                tv5.setTextColor(getResources().getColor(R.color.select_color));
                view4.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case 5:
                tv5.setTextColor(getResources().getColor(R.color.blue));
                tv4.setTextColor(getResources().getColor(R.color.select_color));
                tv2.setTextColor(getResources().getColor(R.color.select_color));
                tv3.setTextColor(getResources().getColor(R.color.select_color));
                tv1.setTextColor(getResources().getColor(R.color.select_color));
                view5.setVisibility(View.VISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * 重写刷新方法
     *
     * @param view
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Runs after 1000 ms on the refresh view's thread, which also keeps the state changes
        // below on that thread.
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves to the next page only if it exists. With pageTotal 3, curpage 2 becomes 3
                // and is fetched; from 3 it would become 4, so it returns to 3 and a "no more
                // data" toast is shown.
                curpage++;
                if (curpage > pageTotal) {
                    curpage--;
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    getDataFromHttp(stateType);
                }
                // The footer indicator is stopped as soon as the request is sent, without waiting
                // for the response.
                refresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A header pull always reloads from page 1 with the current status filter. Because
                // curpage is 1, the response replaces the list.
                curpage = 1;
                getDataFromHttp(stateType);
                refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
