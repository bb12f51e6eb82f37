/*
 * Shows the user's wallet: three balance figures at the top and a paged list of money records
 * below, with pull-to-refresh at both ends. initData sends one GET for the wallet figures and one
 * for the current page of records, both keyed by the login key in the jf_login preferences. Gson
 * parses each reply; state 200 counts as success, and any other state shows the server's msg. A
 * header pull resets curpage to 1 and reloads, a footer pull advances it, and the list reply
 * either replaces or extends recordList. Taps on the text buttons and on the title bar's right
 * button open other activities.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.PurseShowListBean;
import com.calrezo.bean.PurseShowMoneyBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.adapter.MyPurseAdapter;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class MyPurseActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.title_purse)
    TitleWidget titlePurse;

    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_take_money)
    TextView tvTakeMoney;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_zje)
    LinearLayout llZje;
    @BindView(R.id.tv_yj_take_money)
    TextView tvYjTakeMoney;
    @BindView(R.id.ll_ytx)
    LinearLayout llYtx;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.tv_tgjl)
    TextView tvTgjl;
    @BindView(R.id.tv_jybt)
    TextView tvJybt;
    @BindView(R.id.lv_money_detail)
    ListView lvMoneyDetail;
    @BindView(R.id.ptrv_refresh)
    PullToRefreshView ptrvRefresh;

    /**
     * Latest parsed wallet reply; setData reads the figures from it, so it must be assigned before
     * setData runs.
     */
    private PurseShowMoneyBean showMoneyBean;
    private int moneyState;
    private int listState;
    /**
     * Shared with the adapter: page 1 sets it to the fetched records and later pages are appended
     * to it.
     */
    private List<PurseShowListBean.DataBean.RecordListBean> recordList;
    private MyPurseAdapter adapter;
    /**
     * Number of pages from the last list reply, which onFooterRefresh uses to stop paging; it is 0
     * until a reply arrives.
     */
    private int pageTotal;

    private int page = 10; //每页的标题数
    private int curpage = 1; //第几页


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_purse);
        // Binding comes right after setContentView; the title bar and refresh view used below are
        // bound fields and would be null before it.
        ButterKnife.bind(this);
        titlePurse.setTitle("我的钱包");
        titlePurse.setTextButtonVisibility(View.VISIBLE);
        titlePurse.setRightText("提现记录");
        titlePurse.setTextButtonColor(getResources().getColor(R.color.white));
        titlePurse.setTextButtonListener(new TitleWidget.OnTextButtonClickListener() {
            @Override
            public void onTextButtonClick(View v) {
                Intent intent = new Intent(getActivity(), TakeMoneyRecordActivity.class);
                startActivity(intent);

            }
        });

        // This activity answers both pulls; each handler waits one second and then reloads through
        // initData.
        ptrvRefresh.setOnHeaderRefreshListener(this);
        ptrvRefresh.setOnFooterRefreshListener(this);

    }

    @Override
    protected void initData() {

        // Both requests are sent together and answer independently, so the figures and the list
        // may appear in either order.
        initShowMoney();
        initList();

    }

    private void initShowMoney() {

        SharedPreferences user = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = user.getString("key", null);

        String url = "https://www.shop.example/mobile/index.php?act=member_wallet&key=" + key;

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }


            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                showMoneyBean = gson.fromJson(response, PurseShowMoneyBean.class);
                moneyState = showMoneyBean.getState();
                // Only a state 200 reply reaches setData; for any other state the figure views
                // keep their old text.
                if (moneyState == 200) {
                    setData();
                } else {
                    ToastUtil.show(getActivity(), showMoneyBean.getMsg().toString());
                }
            }
        });


    }

    /**
     * Copies money, total and withdraw from the wallet part of the reply into the three figure
     * views.
     */
    private void setData() {
        tvAccountMoney.setText(showMoneyBean.getData().getWallet().getMoney());
        tvTotalMoney.setText(showMoneyBean.getData().getWallet().getTotal());
        tvYjTakeMoney.setText(showMoneyBean.getData().getWallet().getWithdraw());

    }

    private void initList() {

        SharedPreferences user = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = user.getString("key", null);

        // The query carries the page size and the page number; with page 10 and curpage 3 it asks
        // for the third page of ten.
        String url = "https://www.shop.example/mobile/index.php?act=member_wallet&op=commission_list&page=" + page
                + "&curpage=" + curpage + "&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Undoes the increment made by onFooterRefresh. With curpage 2, a failed load
                // falls back to 1 and the next footer pull asks for page 2 again; curpage 1 is
                // never decremented.
                if (curpage > 1) {
                    curpage--;
                }
                ToastUtil.show(getActivity(), "网络错误");
            }

            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                PurseShowListBean bean = gson.fromJson(response, PurseShowListBean.class);
                listState = bean.getState();
                if (listState == 200) {
                    List<PurseShowListBean.DataBean.RecordListBean> pageRecords = bean.getData().getRecord_list();
                    pageTotal = bean.getData().getPage_total();
                    // An empty page changes nothing in the list view.
                    if (pageRecords.size() != 0) {
                        // Page 1 replaces the list and builds a new adapter, so a header refresh
                        // drops the rows shown before.
                        if (curpage == 1) {
                            recordList = pageRecords;
                            adapter = new MyPurseAdapter(MyPurseActivity.this, recordList);
                            lvMoneyDetail.setAdapter(adapter);
                        } else {
                            // append the next page to the list the adapter shows
                            recordList.addAll(pageRecords);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg().toString());
                }

            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @OnClick({R.id.tv_take_money, R.id.tv_hb, R.id.tv_tgjl, R.id.tv_jybt})
    public void onViewClicked(View view) {
        // Picks the next screen by the clicked view's id; the binder routes all four clickable
        // views here.
        switch (view.getId()) {
            case R.id.tv_take_money:
                startActivity(new Intent(getActivity(), TakeMoneyActivity.class));
                break;
            case R.id.tv_tgjl:
                startActivity(new Intent(getActivity(), SpreadAwardActivity.class));
                break;
            case R.id.tv_jybt:
                startActivity(new Intent(getActivity(), EmploymentSubsidiesActivity.class));
                break;
        }
    }


    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        ptrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The page is advanced before it is checked. With pageTotal 3 and curpage 2, it
                // becomes 3 and loads; from curpage 3, it becomes 4 and shows the toast instead of
                // sending a request.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    // initData reloads the wallet figures as well as the new page of records.
                    initData();
                }
                // The footer spinner is stopped as soon as the requests are sent, not when they
                // answer.
                ptrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        ptrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Resetting to page 1 makes the list reply rebuild the adapter instead of
                // appending.
                curpage = 1;
                initData();
                ptrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);

    }
}
