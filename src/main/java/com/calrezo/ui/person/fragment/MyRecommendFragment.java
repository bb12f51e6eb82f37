/*
 * Shows the logged-in member's recommended team as a paged list. After the activity is created,
 * the fragment registers itself for both pull gestures and loads the first page. Each load builds
 * a URL from the stored login key and the curpage and page fields, then parses the JSON in the
 * HTTP callback. Page 1 replaces the list and adapter; later pages are appended to the same list.
 * Pull-down resets curpage to 1, and pull-up advances it until it passes pageTotal.
 */
package com.calrezo.ui.person.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.MyRecommendBean;
import com.calrezo.ui.person.adapter.MyRecommendAdapter;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 我的推荐界面总碎片
 */
public class MyRecommendFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.lv_recommend)
    ListView lvRecommend;
    @BindView(R.id.ptrv_refresh)
    PullToRefreshView ptrvRefresh;

    /**
     * One-based page index sent as curpage. Pull-up advances it and pull-down resets it.
     */
    private int curpage = 1;
    /**
     * Page size sent as the page parameter, ten records per request.
     */
    private int page = 10;
    /**
     * Page count from the last state-200 response. It stays 0 until one arrives, so a pull-up
     * before then only shows the toast.
     */
    private int pageTotal;
    /**
     * The adapter holds this same list, so appending to it and calling notifyDataSetChanged is
     * enough to show a new page.
     */
    private List<MyRecommendBean.DataBean.RecordListBean> recommendlist; //数据的集合
    private MyRecommendBean recommendBean;
    private int state; //进行判断
    private MyRecommendAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_list, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are registered before the first load so that pulls work as soon as the
        // list appears.
        ptrvRefresh.setOnFooterRefreshListener(this);
        ptrvRefresh.setOnHeaderRefreshListener(this);
        initData();

    }


    private void initData() {
        //数据请求
        SharedPreferences loginSp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // When no key is stored this is null, and string concatenation puts the literal text
        // "null" into the URL.
        String key = loginSp.getString("key", null);
        //我的推荐的链接
        String url = "https://www.shop.example/mobile/index.php?act=member_invite&op=team&page=" + page + "&curpage=" + curpage + "&key=" + key;
        // The result arrives in this callback. onError is empty, so a failed request leaves the
        // list as it was and shows nothing.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);

            }

            private void parseResponse(String response, int id) {
                Gson gson = new Gson();
                recommendBean = gson.fromJson(response, MyRecommendBean.class);
                state = recommendBean.getState();
                if (state == 200) {
                    //数据为集合，获取实体类的数据，并进行赋值
                    List<MyRecommendBean.DataBean.RecordListBean> records = recommendBean.getData().getRecord_list();
                    pageTotal = recommendBean.getData().getPage_total();
                    // An empty page leaves the list and adapter untouched.
                    if (records.size() != 0) {
                        // A new adapter is built when curpage is 1, as after a pull-down, or when
                        // no list exists yet. For example, curpage 2 with an existing list appends
                        // to it instead.
                        if (curpage == 1 || recommendlist == null) {
                            recommendlist = records;
                            adapter = new MyRecommendAdapter(getActivity(), recommendlist);
                            lvRecommend.setAdapter(adapter);
                        } else {
                            recommendlist.addAll(records);
                            adapter.notifyDataSetChanged(); //更新适配器
                        }
                    }
                } else {

                    // Any state other than 200 shows the server's msg as a toast.
                    ToastUtil.show(getActivity(), recommendBean.getMsg().toString());
                }

            }
        });

    }

//上拉加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs one second later on the UI thread through the view's handler.
        ptrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // curpage is advanced before the check and stays advanced. For example, with
                // pageTotal 3 and curpage 3 it becomes 4 and only the toast shows; only a
                // pull-down brings it back to 1.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_LONG).show();
                } else {

                    initData();

                }
                // The footer is completed right after the request is sent, not when the response
                // arrives.
                ptrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }
//下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                curpage = 1;
                initData();

                ptrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
