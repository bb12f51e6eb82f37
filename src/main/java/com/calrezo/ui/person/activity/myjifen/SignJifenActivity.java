/*
 * Runs a check-in screen that shows the member's point total, whether today's check-in is still
 * open, and a paged log of past check-ins. initData sends three independent GETs with the "key"
 * from the "jf_login" preferences (total points, check-in status, one log page), and each callback
 * fills only its own views. Tapping the check-in button sends a separate request. On success it
 * disables the button, shows the returned point total, resets curpage to 1 and reloads the log.
 * Pull-down and pull-up rerun all of initData after a one-second delay, with curpage reset or
 * advanced, and pageTotal from the last log response limits paging.
 */
package com.calrezo.ui.person.activity.myjifen;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.calrezo.R;
import com.calrezo.bean.GetRefreshSignJiFenBean;
import com.calrezo.bean.SignJiFenBean;
import com.calrezo.bean.SignJournalBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.adapter.SignJournalAdapter;
import com.calrezo.util.JsonUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 签到赚积分
 */
public class SignJifenActivity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private TitleWidget titleSign;
    private TextView signJifenTvNum;
    private ImageView signIvHuodongTell;
    private ImageView signIvButton;
    private TextView signTvSigned;
    private TextView signTvJifen;
    private TextView signTvSeeJifen;
    private ListView signLvRizhi;
    private PullToRefreshView signPtrvRefresh;
    private SignJournalAdapter adapter;
    /**
     * Check-in status from getSignJiFen: 1 means today's check-in is still open and 0 means it is
     * done. Other values leave the views unchanged.
     */
    private int status;
    /**
     * For status 1 this holds the points on offer, and for status 0 it holds the label text that
     * is shown as is.
     */
    private String msg;
    /**
     * Each of state, totalState, journalState and signinAddState holds the last code from its own
     * request, and 200 means success.
     */
    private int state;
    /**
     * 1-based log page shared by getSignJournal, the refresh handlers and the check-in callback.
     * Page 1 replaces the log, and later pages append to it.
     */
    private int curpage = 1;
    private int page = 10;
    private String signTotalIn;
    /**
     * Page count from the latest log response. onFooterRefresh compares the incremented curpage
     * against it.
     */
    private int pageTotal;
    private Context context;
    /**
     * After page 1 this is the same list object the SignJournalAdapter holds, so appending to it
     * and notifying the adapter shows the new rows.
     */
    private List<SignJournalBean.DataBean.SigninListBean> list;
    private LinearLayout null_ll_data;
    private int totalState;
    private int journalState;
    private int signinAddState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_jifen);

        //初始化页面控件
        titleSign = (TitleWidget) findViewById(R.id.title_sign);
        signJifenTvNum = (TextView) findViewById(R.id.sign_jifen_tv_num);
        signIvHuodongTell = (ImageView) findViewById(R.id.sign_iv_huodong_tell);
        signIvButton = (ImageView) findViewById(R.id.sign_iv_button);
        signTvSigned = (TextView) findViewById(R.id.sign_tv_signed);
        signTvJifen = (TextView) findViewById(R.id.sign_tv_jifen);
        signTvSeeJifen = (TextView) findViewById(R.id.sign_tv_see_jifen);
        signTvJifen = (TextView) findViewById(R.id.sign_tv_jifen);
        signLvRizhi = (ListView) findViewById(R.id.sign_lv_rizhi);
        signPtrvRefresh = (PullToRefreshView) findViewById(R.id.sign_ptrv_refresh);
        null_ll_data = (LinearLayout) findViewById(R.id.null_ll_data);
        // The three clickable views all go to onClick, which dispatches on the view id.
        signIvHuodongTell.setOnClickListener(SignJifenActivity.this);
        signIvButton.setOnClickListener(SignJifenActivity.this);
        signTvSeeJifen.setOnClickListener(SignJifenActivity.this);
        // The activity handles both pull directions itself, through onFooterRefresh and
        // onHeaderRefresh.
        signPtrvRefresh.setOnFooterRefreshListener(this);
        signPtrvRefresh.setOnHeaderRefreshListener(this);

        //加载标题栏内容
        titleSign.setTitle("签到领积分");
    }

    @Override
    protected void initData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // key is read once here and passed to all three queries, so they share the same login key.
        String key = sharedPreferences.getString("key", null);

        //查询积分总数
        getTotalJiFen(key);
        //查询签到积分
        getSignJiFen(key);
        //查询签到日志
        getSignJournal(key);

    }

    /**
     * 签到查询
     */
    private void getSignJiFen(String key) {
        String checkSigninUrl = "https://www.shop.example/mobile/index.php?act=member_signin&op=" + "checksignin&key=" + key;
        OkHttpUtils
                .get()
                .url(checkSigninUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        SignJiFenBean signJiFenBean = JsonUtil.getInstance().fromJson(response, SignJiFenBean.class);
                        state = signJiFenBean.getState();
                        if (state == 200) {
                            status = signJiFenBean.getData().getStatus();
                            msg = signJiFenBean.getData().getMsg();
                            // Check-in is open: msg is shown as the reward, so msg "5" becomes
                            // "+5积分", and the button is enabled.
                            if (status == 1) {
                                //未签到，可签到

                                signTvSigned.setText("签到");
                                signTvJifen.setText("+" + msg + "积分");
                                signIvButton.setEnabled(true);
                            }
                            // Already checked in: msg itself becomes the label, and the button is
                            // disabled so it cannot send signin_add again.
                            if (status == 0) {
                                //已签到

                                signTvSigned.setText(msg);
                                signTvJifen.setText("坚持哦！");
                                signIvButton.setEnabled(false);
                            }
                        } else {
                            ToastUtil.showToast(SignJifenActivity.this, signJiFenBean.getMsg().toString());
                        }
                    }
                });
    }

    /**
     * 积分查询
     */
    private void getTotalJiFen(String key) {
        // fields=point limits the asset query to the point value, which is the only field the
        // callback reads.
        String jiFenUrl = "https://www.shop.example/mobile/index.php?" + "act=member_index&op=my_asset" + "&key=" + key + "&fields=point";
        OkHttpUtils
                .get()
                .url(jiFenUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GetRefreshSignJiFenBean getRefreshSignJiFenBean = JsonUtil.getInstance().fromJson(response, GetRefreshSignJiFenBean.class);
                        totalState = getRefreshSignJiFenBean.getState();
                        if (totalState == 200) {
                            signTotalIn = getRefreshSignJiFenBean.getData().getPoint();
                            // The string concatenation makes sure a String is passed to setText.
                            signJifenTvNum.setText("" + signTotalIn);
                            Log.e("ssss", signJifenTvNum.toString());
                        } else {
                            ToastUtil.showToast(SignJifenActivity.this, getRefreshSignJiFenBean.getMsg().toString());
                        }

                    }
                });
    }

    /**
     * 查询签到日志
     */
    private void getSignJournal(String key) {
        // Sends the shared curpage and page, so a pull-up or a reset to 1 decides which log page
        // comes back.
        String url = "https://www.shop.example/mobile/index.php?" + "act=member_signin" + "&op=signin_list" + "&key=" + key + "&curpage=" + curpage + "&page=" + page;
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps back the page advanced by onFooterRefresh, without going below 1,
                        // so the next pull-up asks for the same page again.
                        curpage = Math.max(1, curpage - 1);
                        ToastUtil.showToast(SignJifenActivity.this, "服务器错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Stops the pull-up indicator as soon as any log response arrives, before
                        // the response is parsed.
                        signPtrvRefresh.onFooterRefreshComplete();
                        SignJournalBean signJournalBean = JsonUtil.getInstance().fromJson(response, SignJournalBean.class);
                        pageTotal = signJournalBean.getData().getPage_total();
                        journalState = signJournalBean.getState();
                        // When there are zero pages, both indicators are stopped so neither keeps
                        // spinning.
                        if (pageTotal == 0) {
                            signPtrvRefresh.onFooterRefreshComplete();
                            signPtrvRefresh.onHeaderRefreshComplete();
                        }
                        if (journalState == 200) {
                            // A non-empty page hides the no-data layout. The log ListView's
                            // visibility is never changed here.
                            if (signJournalBean.getData().getSignin_list().size() != 0) {
                                null_ll_data.setVisibility(View.GONE);
                                //首次加载数据适配
                                if (curpage == 1) {
                                    list = signJournalBean.getData().getSignin_list();

                                    //创建适配器并填充数据
                                    adapter = new SignJournalAdapter(SignJifenActivity.this, list);
                                    signLvRizhi.setAdapter(adapter);
                                } else {
                                    list.addAll(signJournalBean.getData().getSignin_list());
                                    adapter.notifyDataSetChanged();
                                }

                            } else {
                                // An empty page shows the no-data layout, while any rows already
                                // in the adapter stay where they are.
                                null_ll_data.setVisibility(View.VISIBLE);
                            }

                        } else {
                            ToastUtil.showToast(SignJifenActivity.this, signJournalBean.getMsg().toString());
                        }
                    }
                });
    }


    @Override
    protected Activity getActivity() {

        return this;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows the fixed rules text in a dialog. The OK button has a null listener, so
            // tapping it only dismisses the dialog.
            case R.id.sign_iv_huodong_tell:

                /**
                 * 显示活动信息
                 */

                new AlertDialog.Builder(SignJifenActivity.this)
                        .setTitle("活动说明")
                        .setMessage("\n" +
                                "    1、每人每天最多签到一次，签到后有机会获得积分。\n" +
                                "    2、网站可根据活动举办的实际情况，在法律允许的范围内，对本活动规则变动或调整。" +
                                "\n" +
                                "    3、对不正当手段（包括但不限于作弊、扰乱系统、实施网络攻击等）参与活动的用户，网站有权禁止其参与活动，取消其获奖资格（如奖励已发放，网站有权追回）。\n" +
                                "    4、活动期间，如遭遇自然灾害、网络攻击或系统故障等不可抗拒因素导致活动暂停举办，网站无需承担赔偿责任或进行补偿。" +
                                "\n")
                        .setPositiveButton("确定", null)
                        .show();

                break;

            case R.id.sign_iv_button://签到按钮


                // The key is read again on each tap and passed to the check-in request.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
                String key = sharedPreferences.getString("key", null);
                //请求积分总数
                getRefreshTotalJiFen(key);

                break;

            case R.id.sign_tv_see_jifen://查看积分
                // Opens the points detail screen, which loads its own paged list.
                startActivity(new Intent(SignJifenActivity.this, JiFenDetailActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 签到刷新总积分
     */
    private void getRefreshTotalJiFen(final String key) {

        String signinAddUrl = "https://www.shop.example/mobile/index.php?act=member_signin&op=" + "signin_add&key=" + key;
        OkHttpUtils
                .get()
                .url(signinAddUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(SignJifenActivity.this, "服务器错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response++++response", response + "");
                        GetRefreshSignJiFenBean getRefreshSignJiFenBean = JsonUtil.getInstance().fromJson(response, GetRefreshSignJiFenBean.class);
                        signinAddState = getRefreshSignJiFenBean.getState();
                        if (signinAddState == 200) {
                            // The point value in the check-in response is shown directly as the
                            // new total, without another asset query.
                            String newJiFen = getRefreshSignJiFenBean.getData().getPoint();
                            signTvSigned.setText("已签到");
                            signTvJifen.setText("坚持哦！");
                            // Puts the button into the same disabled, already-checked-in state
                            // that getSignJiFen sets for status 0.
                            signIvButton.setEnabled(false);
                            signJifenTvNum.setText(newJiFen);
                            // Resets to page 1 so the log reload replaces the list rather than
                            // appending to the current page.
                            curpage = 1;
                            getSignJournal(key);
                            Log.e("gggggggggg", signJifenTvNum.toString());
                        } else {
                            ToastUtil.showToast(SignJifenActivity.this, getRefreshSignJiFenBean.getMsg().toString());
                        }

                    }
                });
    }

    /**
     * 底部刷新
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Waits 1000 ms on the view's handler before advancing the page.
        signPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Advances the shared page and then reruns all of initData, so the total and
                // check-in status are fetched again along with the log. With pageTotal 2 and
                // curpage 2, curpage becomes 3, a toast is shown and no request is sent.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(SignJifenActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {

                    initData();
                }
                // Called right after the requests are started, so the indicator stops without
                // waiting for any response.
                signPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    /**
     * 顶部刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        signPtrvRefresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Resetting to page 1 makes the log response replace the list, while the total and
                // status queries run again unchanged.
                curpage = 1;
                initData();
                signPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
