/*
 * Shows a paged list of activity push messages fetched from the server with the stored login key,
 * with pull-down to reload from page one and pull-up to load the next page. initData reads the
 * "jf_login" key, sends a GET with the page size and curpage, and its callback either builds a new
 * adapter on page 1 or appends to pushList on later pages. onHeaderRefresh and onFooterRefresh
 * change curpage after a one-second delay and call initData again, while pageTotal from the last
 * successful response bounds the footer. Without a key it opens LoginActivity instead.
 */
package com.calrezo.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.ActivePushBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.message.adapter.ActivePushListAdapter;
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

public class ActivePushActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.title_message_list_act)
    TitleWidget titleMessageListAct;
    @BindView(R.id.message_lv_message_list_act)
    ListView messageLvMessageListAct;
    @BindView(R.id.message_list_ptrv_refresh_act)
    PullToRefreshView messageListPtrvRefreshAct;
    @BindView(R.id.ll_no_data_act)
    LinearLayout llNoDataAct;
    private ActivePushBean pushBean;
    private List<ActivePushBean.DataBean.ListBean> pushList;
    private ActivePushListAdapter adapter;
    /**
     * Page size sent as the page query parameter; curpage is the 1-based page number sent
     * alongside it.
     */
    private int page = 10;
    private int curpage = 1;
    /**
     * Set from page_total on each successful response and 0 before the first one, so a footer pull
     * before any data arrives gives curpage 2 > 0 and shows the no-more-data toast.
     */
    private int pageTotal;
    protected final String TAG = getClass().getSimpleName().toString();
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_act);
        ButterKnife.bind(this);
        titleMessageListAct.setTitle("活动推送");
        messageListPtrvRefreshAct.setOnFooterRefreshListener(this);
        // Registering this activity for both pulls routes them to onHeaderRefresh and
        // onFooterRefresh below.
        messageListPtrvRefreshAct.setOnHeaderRefreshListener(this);
    }

    @Override
    protected void initData() {
        // The dialog is dismissed on every path: empty key, network error, or at the start of
        // parsing a response.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);
        loadingDialog.show();

        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtil.isEmpty(key)) {
            loadingDialog.dismiss();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Key and paging are read from fields at call time, so curpage must already hold the
            // wanted page before initData runs.
            String url = "https://www.jobportal.example/mobile/index.php?act=member_message&op=get_message_other_list&key=" + key + "&page=" + page + "&curpage=" + curpage;
            OkHttpUtils.get()
                    .url(url)
                    .build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    loadingDialog.dismiss();
                }

                public void parseResponse(String response, int id) {
                    LogUtil.e(TAG, response);
                    loadingDialog.dismiss();
                    Gson gson = new Gson();
                    pushBean = gson.fromJson(response, ActivePushBean.class);
                    state = pushBean.getState();
                    if (state == 200) {
                        pageTotal = pushBean.getData().getPage_total();
                        if (pushBean.getData().getList().size() != 0) {
                            // curpage 1 means a first load or a header refresh, so the list and
                            // adapter are replaced; later pages append into the same list object
                            // the adapter holds, and notifyDataSetChanged redraws it.
                            if (curpage == 1) {
                                pushList = pushBean.getData().getList();
                                adapter = new ActivePushListAdapter(getActivity(), pushList);
                                messageLvMessageListAct.setAdapter(adapter);
                            } else {
                                pushList.addAll(pushBean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page, including an empty later page, hides the list and
                            // shows the no-data layout.
                            messageLvMessageListAct.setVisibility(View.GONE);
                            llNoDataAct.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For any state other than 200 the server's msg is toasted and the current
                        // list is left as it was.
                        ToastUtil.show(getActivity(), pushBean.getMsg().toString());
                    }
                }
            });
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // postDelayed runs the Runnable on the view's main-thread handler, so curpage changes and
        // initData happen on the UI thread after one second.
        messageListPtrvRefreshAct.postDelayed(new Runnable() {
            @Override
            public void run() {
                curpage++;
                // Example: with pageTotal 3 and curpage 3, the increment gives 4, which exceeds 3,
                // so a toast appears instead of a request.
                if (curpage>pageTotal){
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                }else {
                    initData();
                }
                // Ends the footer animation as soon as the request is started, not when its
                // response returns.
                messageListPtrvRefreshAct.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        messageListPtrvRefreshAct.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes the next response replace the list rather than append to
                // it.
                curpage = 1;
                initData();
                messageListPtrvRefreshAct.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
