/*
 * Shows a paged list of point records from the shop's mobile API, with pull-down to reload from
 * page one and pull-up to append the next page. initData sends a GET for page curpage of size
 * page, using the "key" stored in the "jf_login" preferences. Its callback stores pageTotal and
 * either replaces the list (page 1) or appends to it (later pages). Both refresh handlers change
 * curpage after a one-second delay and then call initData.
 */
package com.calrezo.ui.person.activity.myjifen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrezo.R;
import com.calrezo.bean.JiFenDetailBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.adapter.JiFenDetailAdapter;
import com.calrezo.util.JsonUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class JiFenDetailActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.title_jifen_detail)
    TitleWidget titleJifenDetail;
    @BindView(R.id.lv_jifen_detail)
    ListView lvJifenDetail;
    @BindView(R.id.ptrv_jifen_refresh)
    PullToRefreshView ptrvJifenRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * 1-based page number sent as curpage. On page 1 the response replaces the list, and on any
     * later page it is appended.
     */
    private int curpage = 1;
    /**
     * Page size sent as the page parameter, so each request asks for up to 10 records.
     */
    private int page = 10;
    /**
     * Page count from the latest response. onFooterRefresh compares the incremented curpage
     * against it.
     */
    private int pageTotal;
    private int state;
    private JiFenDetailAdapter adapter;
    /**
     * After page 1 this is the same list object the adapter was given, so addAll followed by
     * notifyDataSetChanged shows the appended rows.
     */
    private List<JiFenDetailBean.DataBean.SigninListBean> list;
    private int signTotalIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_detail);
        // Must run after setContentView so the bound views exist, and before the listener calls
        // below that use ptrvJifenRefresh.
        ButterKnife.bind(this);
        //加载标题内容
        titleJifenDetail.setTitle("积分明细");
        ptrvJifenRefresh.setOnFooterRefreshListener(this);
        ptrvJifenRefresh.setOnHeaderRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The "key" value is read again on every call and is null if it was never stored.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // The page is chosen by the current curpage, e.g. curpage 2 with page 10 asks for the
        // second group of ten records.
        String url = "https://www.shop.example/mobile/index.php?" + "act=member_signin" + "&op=points_list" + "&curpage=" + curpage + "&page=" + page + "&key=" + key;
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps back the page that onFooterRefresh advanced, without going below
                        // 1. For example, a failed request for page 3 returns curpage to 2, and
                        // the next pull-up asks for 3 again.
                        curpage = Math.max(1, curpage - 1);
                        ToastUtil.showToast(JiFenDetailActivity.this, "服务器错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JiFenDetailBean jiFenDetailBean = JsonUtil.getInstance().fromJson(response, JiFenDetailBean.class);
                        pageTotal = jiFenDetailBean.getData().getPage_total();
                        state = jiFenDetailBean.getState();
                        List<JiFenDetailBean.DataBean.SigninListBean> pageList = jiFenDetailBean.getData().getSignin_list();

                        // When the server reports zero pages, both refresh indicators are stopped
                        // here.
                        if (pageTotal == 0) {
                            ptrvJifenRefresh.onFooterRefreshComplete();
                            ptrvJifenRefresh.onHeaderRefreshComplete();
                        }
                        if (state == 200) {
                            // An empty page hides the list whatever curpage is, including pages
                            // after the first.
                            if (pageList.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                lvJifenDetail.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                                lvJifenDetail.setVisibility(View.VISIBLE);
                                //首次加载数据适配
                                if (curpage == 1) {
                                    list = pageList;
                                    //创建适配器并填充数据
                                    adapter = new JiFenDetailAdapter(JiFenDetailActivity.this, list);
                                    lvJifenDetail.setAdapter(adapter);
                                } else {
                                    list.addAll(pageList);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // For any state other than 200, the server's own msg is shown.
                            ToastUtil.showToast(JiFenDetailActivity.this, jiFenDetailBean.getMsg().toString());
                        }
                    }
                });


    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 底部刷新
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Waits 1000 ms on the view's handler before changing the page, so the pull-up indicator
        // stays visible at least that long.
        ptrvJifenRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // curpage is incremented before the check. With pageTotal 3 and curpage 3, it
                // becomes 4, which is over 3, so a toast is shown and no request is sent.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(JiFenDetailActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {

                    initData();
                }
                // Runs straight after initData starts its asynchronous request, so the indicator
                // stops before the response arrives.
                ptrvJifenRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    /**
     * 顶部刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        ptrvJifenRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Resetting to page 1 makes the response callback replace the list instead of
                // appending to it.
                curpage = 1;
                initData();
                ptrvJifenRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }


}
