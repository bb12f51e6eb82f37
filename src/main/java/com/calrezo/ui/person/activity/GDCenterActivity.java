/*
 * Shows a member summary and a paged list of commission records, with pull-to-refresh at both the
 * top and the bottom. initData sends two independent asynchronous GET requests, each with the
 * login key from the "jf_login" preferences. One fills the level and money views; the other fills
 * the list. The shared curpage decides what the list reply does. Page 1 builds a new adapter, and
 * later pages append to the same backing list. A footer pull moves curpage forward, a header pull
 * resets it to 1, and a failed list request steps it back one, never below 1.
 */
package com.calrezo.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.calrezo.bean.GuDongBean;
import com.calrezo.bean.GuDongListBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.activity.mypurse.TakeMoneyActivity;
import com.calrezo.ui.person.adapter.GuDongAdapter;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.PullToRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 描述：股东中心
 */

public class GDCenterActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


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
    private  String dl="dl";
    private  String gd="gd";

    /**
     * Holds the most recent summary reply; each initData replaces it.
     */
    private GuDongBean info_bean;
    private GuDongListBean bean;
    /**
     * This list backs the adapter. Later pages are added to it with addAll, so the adapter shows
     * them after notifyDataSetChanged.
     */
    private List<GuDongListBean.DataBean.RecordListBean> listBean;
    private GuDongAdapter adapter;
    /**
     * Taken from the latest list reply and checked by the footer pull. It stays 0 until the first
     * reply. A footer pull before that moves curpage to 2, and since 2 > 0 it shows the
     * no-more-data toast without fetching.
     */
    private int pageTotal;
    private Boolean hasMore;
    /**
     * The 1-based page number sent as the curpage query parameter.
     */
    private int curpage = 1;
    /**
     * This fixed value goes out as the page query parameter on every list request.
     */
    private int page = 10;

    @Override
    protected void initData() {


        // The two requests are not ordered against each other, and either callback may run first.
        getGdInfo();
        getGdList();

    }

    //获取股东信息
    private void getGdInfo() {

//获取保存的登录key
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);

        OkHttpUtils.get()
                .url("https://www.shop.example/mobile/index.php?act=member_gudong&key=" + key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    public void handleResponse(String result, int id) {


//处理信息
                        Gson gson = new Gson();
                        info_bean = gson.fromJson(result, GuDongBean.class);



                        dlTvLevel.setText(info_bean.getData().getTeam_name());
                        dlTvPrice.setText(info_bean.getData().getMoney());

                    }
                });

    }
    private void getGdList() {
        // A new loading dialog is shown for each list request. Both the success and the error
        // callbacks dismiss it.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);
        loadingDialog.show();

//获取保存的登录key
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);

        OkHttpUtils.get()
                .url("https://www.shop.example/mobile/index.php?act=member_gudong&op=commission_list&page="+page+"&curpage="+curpage+"&key="+key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        // This rolls back the footer's increment so that the next pull asks for
                        // the same page again. Example: a failed request for page 3 sets curpage
                        // to 2, and the next pull requests 3. A failure on page 1 leaves it at 1.
                        curpage = Math.max(1, curpage - 1);
                        Toast.makeText(getActivity(),"服务器错误", Toast.LENGTH_SHORT).show();
                    }


                    public void handleResponse(String result, int id) {

                        loadingDialog.dismiss();

//处理信息
                        Gson gson = new Gson();
                        bean = gson.fromJson(result, GuDongListBean.class);

                        // hasMore is stored, but the footer logic decides by pageTotal alone.
                        hasMore = bean.getData().isHasmore();
                        pageTotal = bean.getData().getPage_total();

                        // An empty record list hides the list and shows the empty-data layout,
                        // whatever the value of curpage.
                        if (bean.getData().getRecord_list().size()>0){
                            dlLv.setVisibility(View.VISIBLE);
                            // Page 1 builds a new adapter over the returned list. That replaces
                            // whatever a refresh left from earlier pages.
                            if (curpage==1){

                                listBean = bean.getData().getRecord_list();
                                adapter = new GuDongAdapter(getActivity(), listBean);
                                dlLv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                nullLlData.setVisibility(View.GONE);
                            }else {
                                // Appending relies on listBean and adapter already existing from
                                // an earlier page-1 reply in this activity.
                                listBean.addAll(bean.getData().getRecord_list());
                                adapter.notifyDataSetChanged();
                                nullLlData.setVisibility(View.GONE);
                            }

                        }else {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_dl);


        ButterKnife.bind(this);
        // The listeners are registered after binding, because dlListPtrvRefresh is null until
        // ButterKnife.bind runs.
        dlListPtrvRefresh.setOnFooterRefreshListener(this);
        dlListPtrvRefresh.setOnHeaderRefreshListener(this);

        dlTvTitle.setText("股东中心");



    }

    /**
     * Butter Knife's generated binder calls this method for both ids, through debouncing
     * listeners.
     */
    @OnClick({R.id.dl_img_back, R.id.dl_tv_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dl_img_back:
                getActivity().finish();
                break;
            case R.id.dl_tv_tx:
                startActivity(new Intent(getActivity(),TakeMoneyActivity.class));
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The work runs one second later on the refresh view's thread, not at once.
        dlListPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {

                // The increment happens before the check. Example: with pageTotal 3 and curpage 3,
                // curpage becomes 4, which is over 3, so the user gets a toast and nothing is
                // fetched.
                curpage++;

                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(),"没有更多数据了", Toast.LENGTH_LONG).show();
                } else {

                    // initData fetches the summary again along with the next list page.
                    initData();
                }
                // The refresh indicator is closed right away, while any request it started may
                // still be running.
                dlListPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        dlListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes the next list reply rebuild the adapter rather than append
                // to it.
                curpage = 1;
                initData();
                dlListPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }



}
