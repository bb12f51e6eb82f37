/*
 * Lists the referral reward rows page by page. curpage names the page to fetch and pageTotal the
 * page count from the last answer; initData sends curpage, and its answer either replaces the list
 * (page 1) or appends to it. Pull down sets curpage to 1 and reloads; pull up moves on only while
 * curpage is below pageTotal.
 */
package com.calrezo.ui.person.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.RewardDetailBean;
import com.calrezo.ui.person.adapter.RewardDetailAdapter;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 奖励明细: the referral reward rows, ten a page; pull up for the next page, pull down to reload.
 */
public class RewardDetailFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private ListView lvReward;
    private int curpage = 1;
    /**
     * Rows per page, sent as the page parameter; curpage is the page number.
     */
    private int page = 10;
    /**
     * 0 until the first answer arrives, so pulling up before then only shows the no-more toast.
     */
    private int pageTotal;
    private List<RewardDetailBean.DataBean.RecordListBean> rewardList;
    private RewardDetailAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_list, null, false);
        lvReward = (ListView) view.findViewById(R.id.lv_recommend);
        PullToRefreshView refresh = (PullToRefreshView) view.findViewById(R.id.ptrv_refresh);
        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);
        initData();
        return view;
    }

    private void initData() {
        // The login key saved in jf_login; if none is stored it is null and the URL carries the
        // text null.
        String key = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE).getString("key", null);
        String url = "https://www.shop.example/mobile/index.php?act=member_invite&op=commission_list&page=" + page + "&curpage=" + curpage + "&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                RewardDetailBean bean = new Gson().fromJson(response, RewardDetailBean.class);
                // Any state other than 200 shows the server's msg and leaves the list as it was.
                if (bean.getState() != 200) {
                    ToastUtil.show(getActivity(), bean.getMsg());
                    return;
                }
                pageTotal = bean.getData().getPage_total();
                List<RewardDetailBean.DataBean.RecordListBean> records = bean.getData().getRecord_list();
                // Example: with pageTotal 3, two pulls up fetch pages 2 and 3, each appended; a
                // pull down resets curpage to 1 and this branch sets a new adapter on the fresh
                // rows.
                if (curpage == 1) {
                    rewardList = records;
                    adapter = new RewardDetailAdapter(getActivity(), rewardList);
                    lvReward.setAdapter(adapter);
                } else {
                    rewardList.addAll(records);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (curpage < pageTotal) {
            curpage++;
            initData();
        } else {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
        }
        // The footer line hides right after the request is sent, not when its answer arrives.
        view.onFooterRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        curpage = 1;
        initData();
        view.onHeaderRefreshComplete();
    }
}
