/*
 * Lists daily red packet records for the logged-in user and opens the related job when a row is
 * tapped. initData reads the "jf_login" key and opens LoginActivity when it is empty; otherwise it
 * requests the record list and, on state 200, builds a RedPackageListAdapter over it or shows the
 * empty layout. The click listener set in onCreate reads the list field that the response fills,
 * and rows appear only after that assignment.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.RedPackageListBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.message.adapter.RedPackageListAdapter;
import com.calrezo.util.LogUtil;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RedPackageActivity extends BaseActivity {
    @BindView(R.id.redbox_top_item_main)
    TitleWidget redboxTopItemMain;
    @BindView(R.id.redbox_lv_message_list)
    ListView redboxLvMessageList;
    @BindView(R.id.null_ll_data)
    LinearLayout nullLlData;
    private int page = 10;
    private int curpage = 1; //当前页
    private int state;
    private int pageTotal;
    private List<RedPackageListBean.DataBean.RecordListBean> list;
    private Boolean hasMore;
    private RedPackageListAdapter adapter;
    private RedPackageListBean redPackageListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_joininfo);
        ButterKnife.bind(this);
        redboxTopItemMain.setTitle("每日红包");
        redboxLvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly; the adapter was built over the same list, so row
                // positions match list entries.
                String jid = list.get(position).getJid();
                // cid is turned into a string by concatenation, so both extras passed to
                // JobDetailActivity are strings.
                String cid = list.get(position).getCid()+"";
                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                intent.putExtra("id", jid);
                intent.putExtra("cid",cid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Dismissed on the empty-key path, on network error, and at the start of parsing.
        final LoadingDialog dialog = new LoadingDialog(getActivity(), null);
        dialog.show();
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        if (StringUtil.isEmpty(key)) {
            dialog.dismiss();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Paging is fixed in the query string as page 10 and curpage 1, with the key appended
            // last.
            String url = "https://www.jobportal.example/mobile/index.php?act=member_packet&op=index&page=10&curpage=1&key=" + key;
            OkHttpUtils.get()
                    .url(url)
                    .build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }
                @Override
                public void onError(Call call, Exception e, int id) {
                    dialog.dismiss();
                }
                public void parseResponse(String response, int id) {
                    LogUtil.e(TAG, response);
                    dialog.dismiss();
                    Gson gson = new Gson();
                    redPackageListBean = gson.fromJson(response, RedPackageListBean.class);
                    state = redPackageListBean.getState();
                    if (state == 200) {
                        // A non-empty record_list replaces list and the adapter on each load, and
                        // an empty one hides the list and shows nullLlData.
                        if (redPackageListBean.getData().getRecord_list().size() > 0) {
                            list = redPackageListBean.getData().getRecord_list();
                            adapter = new RedPackageListAdapter(getActivity(), list);
                            redboxLvMessageList.setAdapter(adapter);
                        } else {
                            redboxLvMessageList.setVisibility(View.GONE);
                            nullLlData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For any other state the server's msg is toasted and the list stays as it
                        // was.
                        ToastUtil.show(getActivity(), redPackageListBean.getMsg().toString());
                    }
                }
            });
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
