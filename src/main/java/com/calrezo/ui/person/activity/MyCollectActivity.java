/*
 * Shows the signed-in user's saved jobs in a paged list with pull-to-refresh. onCreate binds the
 * views and wires up the two refresh listeners and item taps. initData requests the page named by
 * curpage, using the key stored in the "jf_login" preferences. Its response either replaces the
 * list on page 1 or appends to it on later pages. A header pull resets curpage to 1 and reloads,
 * while a footer pull advances curpage and loads only while it stays within pageTotal.
 */
package com.calrezo.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.MyCollectBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.person.adapter.MyCollectAdapter;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyCollectActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * One-based page number sent as curpage; 1 makes the response replace the list, and higher
     * values make it append.
     */
    private int curpage = 1;
    /**
     * Sent as the page query parameter next to curpage; nothing shown here changes it.
     */
    private int page = 10;
    /**
     * Taken from the latest successful response and stays 0 before one arrives; footer refresh
     * stops requesting once curpage exceeds it.
     */
    private int pageTotal;
    private int state;
    /**
     * The same list object is handed to the adapter, so appending to it and then notifying the
     * adapter updates the rows.
     */
    private List<MyCollectBean.DataBean.RecordListBean> list;
    private MyCollectAdapter adapter;
    @BindView(R.id.title_collect)
    TitleWidget titleCollect;
    @BindView(R.id.null_ll_data)
    LinearLayout nullLlData;
    @BindView(R.id.lv_fragment)
    ListView lvFragment;
    @BindView(R.id.yjmx_list_ptrv_refresh)
    PullToRefreshView yjmxListPtrvRefresh;
    private MyCollectBean collectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        titleCollect.setTitle("我的收藏");
        yjmxListPtrvRefresh.setOnFooterRefreshListener(this);
        yjmxListPtrvRefresh.setOnHeaderRefreshListener(this);
        lvFragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 使用已加载的全部数据，position 对应列表中的位置
                String job_id = list.get(position).getJid();
                String company_id = list.get(position).getCid();
                // position indexes list directly, which lines up with the rows because the adapter
                // was built on that same list.
                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                intent.putExtra("job_id", job_id);
                intent.putExtra("company_id", company_id);
                LogUtil.e("job_id,company_id", job_id + company_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        SharedPreferences sp = getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // Built by plain concatenation, so a missing key turns into the text "null" in the query.
        String url = "https://www.recruit.example/mobile/index.php?act=member_favorites_job&op=favorites_list&page=" + page + "&curpage="
                + curpage + "&key=" + key;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // The whole response is parsed into MyCollectBean, and state 200 selects
                        // the success branch.
                        collectBean = gson.fromJson(response, MyCollectBean.class);
                        state = collectBean.getState();
                        if (state == 200) {
                            List<MyCollectBean.DataBean.RecordListBean> records = collectBean.getData().getRecord_list();
                            pageTotal = collectBean.getData().getPage_total();
                            // An empty record list hides the refresh view and shows the empty-data
                            // layout instead.
                            if (records.size() == 0) {
                                nullLlData.setVisibility(View.VISIBLE);
                                yjmxListPtrvRefresh.setVisibility(View.GONE);
                            } else {
                                yjmxListPtrvRefresh.setVisibility(View.VISIBLE);
                                // For example, curpage 1 installs the records as a new list with a
                                // new adapter, while curpage 3 adds that page's records to the end
                                // of the list already shown.
                                if (curpage == 1) {
                                    list = records;
                                    adapter = new MyCollectAdapter(getActivity(), list);
                                    lvFragment.setAdapter(adapter);
                                } else {
                                    // 将下一页的数据追加到已显示的列表
                                    list.addAll(records);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Any state other than 200 shows the server's msg as a toast and
                            // leaves the list unchanged.
                            ToastUtil.showToast(getActivity(), collectBean.getMsg().toString());
                        }
                    }
                });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs 1000 ms later on the view's handler, and the footer indicator is finished
        // right after the request is started, not when its response arrives.
        yjmxListPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                curpage++;
                // For example, with pageTotal 3, a footer pull on page 3 moves curpage to 4, shows
                // the no-more-data toast and sends no request.
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    initData();
                }
                yjmxListPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        yjmxListPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Resetting to 1 before loading makes the response replace the list rather than
                // append to it.
                curpage = 1;
                initData();
                yjmxListPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
