/*
 * Shows a paged list of records fetched over HTTP. Pulling the header reloads from page one, and
 * pulling the footer asks for the next page. initData builds a GET URL from the stored login key
 * and the page fields, then parses the JSON reply with Gson. On state 200, page one replaces the
 * list and adapter, and later pages are appended to the same list. curpage, pageTotal and listBean
 * are shared between the refresh callbacks and the parser, so curpage must be set before initData
 * runs.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.app.Activity;
import android.content.Context;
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

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.TakeMoneyRecordBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.adapter.TakeMoneyRecordAdapter;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 提现记录
 */

public class TakeMoneyRecordActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.title_record)
    TitleWidget titleRecord;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    private TakeMoneyRecordAdapter adapter;
    private TakeMoneyRecordBean recordBean;
    private List<TakeMoneyRecordBean.DataBean.RecordListBean> listBean;
    private int state;
    /**
     * page is sent as the page query parameter and never changes. curpage is the 1-based page
     * number that gets stepped and requested.
     */
    private int page = 10;
    private int curpage=1;

    /**
     * Total page count from the last successful reply. It is 0 until a reply arrives, so a footer
     * pull before then gives curpage 2 > 0 and only shows the no-more-data toast.
     */
    private int pageTotal;
    @BindView(R.id.ptrv_refresh)
    PullToRefreshView ptrvRefresh;
    @BindView(R.id.img_test)
    ImageView imgTest;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Both pull directions are registered after binding, because the listeners are set on the
     * bound ptrvRefresh.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money_record);
        ButterKnife.bind(this);
        titleRecord.setTitle("提现记录");
        ptrvRefresh.setOnFooterRefreshListener(this);
        ptrvRefresh.setOnHeaderRefreshListener(this);


    }

    @Override
    protected void initData() {

        // A missing login key comes back as null, and string concatenation writes it into the URL
        // as the text null.
        SharedPreferences preferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);

        String url = "https://www.shop.example/mobile/index.php?act=member_withdraw&op=withdraw_record&page=" + page + "&curpage=" + curpage + "&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseRecord(response, id);
            }

            public void parseRecord(String response, int id) {
                Log.e("response", response.toString());
                Gson gson = new Gson();
                // Gson maps the whole body onto TakeMoneyRecordBean, and its state field decides
                // which branch runs.
                recordBean = gson.fromJson(response, TakeMoneyRecordBean.class);
                state = recordBean.getState();
                if (state == 200) {

                    //解析页数
                    pageTotal = recordBean.getData().getPage_total();
                    // An empty record list shows the empty-state layout in place of the list,
                    // whatever page was asked for.
                    if (recordBean.getData().getRecord_list().size() != 0) {
                        llNoData.setVisibility(View.GONE);
                        lvRecord.setVisibility(View.VISIBLE);
                        // Page one replaces listBean and builds a fresh adapter. Later pages
                        // append to that same list, so the existing adapter only needs
                        // notifyDataSetChanged; for example, two pages of 10 rows leave 20 rows.
                        // Appending relies on page one having loaded, since listBean and adapter
                        // are set only here.
                        if (curpage == 1) {
                            listBean = recordBean.getData().getRecord_list();
                            adapter = new TakeMoneyRecordAdapter(TakeMoneyRecordActivity.this, listBean);
                            lvRecord.setAdapter(adapter);
                        } else {
                            listBean.addAll(recordBean.getData().getRecord_list());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        lvRecord.setVisibility(View.GONE);
                    }
                } else {
                    // Any state other than 200 shows the server's message.
                    ToastUtil.show(getActivity(), recordBean.getMsg().toString());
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
        // Runs one second later on the view's handler.
        ptrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: with pageTotal 3 and curpage 3, the increment gives 4 > 3, so only the
                // toast shows. curpage stays above the total, so further pulls keep showing it
                // until a header refresh sets it back to 1.
                curpage++;
                //当当前页数大于总页数时提示没有更多数据
                if (curpage>pageTotal){

                    Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_LONG).show();
                }else{
                    initData();
                }

                // The footer spinner closes at once, before the request started by initData has
                // answered.
                ptrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        ptrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes the parser replace the list instead of appending to it.
                curpage = 1;
                initData();
                ptrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }


}
