/*
 * Shows a paged list of member messages fetched over HTTP, with pull-down to reload from the first
 * page and pull-up to load the next one. onCreate binds the views and wires the listeners.
 * initData reads the stored login key, requests page curpage, and either replaces or extends list
 * depending on whether curpage is 1. The refresh callbacks change curpage and call initData again,
 * so curpage, pageTotal, list and adapter are state shared between them. Tapping a row opens
 * MessageDetailActivity with that row's message id.
 */
package com.calrezo.ui.message.activity;

import android.app.Activity;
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
import com.calrezo.bean.MessageListBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.message.adapter.MessageListAdapter;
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

public class SystemMessageActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    protected final String TAG = this.getClass().getSimpleName().toString();
    @BindView(R.id.title_message_list)
    TitleWidget titleMessageList;
    @BindView(R.id.message_lv_message_list)
    ListView messageLvMessageList;
    @BindView(R.id.message_list_ptrv_refresh)
    PullToRefreshView messageListPtrvRefresh;
    private MessageListBean messageListBean;
    private int state;
    private List<MessageListBean.DataBean.ListBean> list;
    private MessageListAdapter adapter;
    /**
     * Sent as the page query parameter. curpage is the page index starting at 1, and pageTotal
     * comes from the last successful response.
     */
    private int page = 10;
    private int curpage = 1;
    private int pageTotal;
    @BindView(R.id.ll_no_data_hdts)
    LinearLayout llNoDataHdts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_system);
        // Binding must follow setContentView, because the binder looks the views up in the
        // inflated layout and throws if a required one is missing.
        ButterKnife.bind(this);
        titleMessageList.setTitle("我的消息");
        messageListPtrvRefresh.setOnFooterRefreshListener(this);
        messageListPtrvRefresh.setOnHeaderRefreshListener(this);
        messageLvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // position indexes list, which is the same list the adapter shows, so rows and ids
                // stay in step.
                intent.putExtra("id", list.get(position).getMessage_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is dismissed on every exit path: a missing key, a network error, or once a
        // response arrives.
        final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
        dialog.show();
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        String url = "https://www.shop.example/mobile/index.php?act=member_message&op=get_message_list&key=" + key
                + "&page=" + page + "&curpage=" + curpage;
        // With no stored key, no request is sent and the user is taken to the login screen
        // instead.
        if (StringUtil.isEmpty(key)) {
            dialog.dismiss();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            OkHttpUtils.get()
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            handleMessageList(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dialog.dismiss();
                        }

                        public void handleMessageList(String msg, int id) {
                            LogUtil.e(TAG, msg);
                            dialog.dismiss();
                            Gson gson = new Gson();
                            messageListBean = gson.fromJson(msg, MessageListBean.class);
                            state = messageListBean.getState();
                            if (state == 200) {
                                pageTotal = messageListBean.getData().getPage_total();
                                if (messageListBean.getData().getList().size() != 0) {
                                    llNoDataHdts.setVisibility(View.GONE);
                                    messageLvMessageList.setVisibility(View.VISIBLE);
                                    // Page 1, from the first load or a pull-down, replaces list
                                    // and installs a fresh adapter. Later pages append to the same
                                    // list and only notify the adapter. For example, pageTotal 3
                                    // gives loads for curpage 1, 2 and 3.
                                    if (curpage == 1) {
                                        list = messageListBean.getData().getList();
                                        adapter = new MessageListAdapter(getActivity(), list);//设置adapter
                                        messageLvMessageList.setAdapter(adapter);
                                    } else {
                                        list.addAll(messageListBean.getData().getList());
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page hides the list and shows the no-data view,
                                    // even if earlier pages were on screen.
                                    llNoDataHdts.setVisibility(View.VISIBLE);
                                    messageLvMessageList.setVisibility(View.GONE);
                                }
                            } else {
                                // Any other state shows the response's msg as a toast and leaves
                                // the list as it was.
                                ToastUtil.show(getActivity(), messageListBean.getMsg().toString());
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
    public void onFooterRefresh(final PullToRefreshView view) {
        // Both refresh handlers wait 1000 ms before acting. They mark the refresh complete right
        // after starting the load, not when the response arrives.
        messageListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // curpage is incremented before the check. With pageTotal 3 and curpage 3, it
                // becomes 4, the toast shows and nothing is requested.
                curpage++;
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    initData();
                }
                messageListPtrvRefresh.onFooterRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onHeaderRefresh(final PullToRefreshView view) {
        messageListPtrvRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 makes the response handler replace the list rather than append to
                // it.
                curpage = 1;
                initData();
                messageListPtrvRefresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }
}
