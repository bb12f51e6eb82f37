/*
 * Shows one message's time and body, loaded from the server using the id passed in the starting
 * Intent. initData reads the id extra and the "jf_login" key, issues a GET tagged with this
 * activity, and the callback fills the two text views when state is 200 or toasts the server
 * message otherwise. A loading dialog covers the request and is dismissed on both success and
 * error.
 */
package com.calrezo.ui.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.MessageDetailBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.title_message_detail)
    TitleWidget titleMessageDetail;
    @BindView(R.id.message_detail_tv_time)
    TextView messageDetailTvTime;
    @BindView(R.id.message_detail_tv_content)
    TextView messageDetailTvContent;
    private MessageDetailBean bean;
    private int state;
    private String id;
    private String messageTime;
    private String messageContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        titleMessageDetail.setTitle("消息详情");
    }

    @Override
    protected void initData() {
        final LoadingDialog dialog = new LoadingDialog(this, null);
        dialog.show();

        Intent intent = getIntent();
        // Read as a string extra; inside the StringCallback the int parameter also named id hides
        // this field.
        id = intent.getStringExtra("id");
        SharedPreferences sp = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);

        // The key and id are concatenated into the query as they are.
        String url = "https://www.jobportal.example/mobile/index.php?act=member_message&op=get_message_info&key=" + key + "&id=" + id;
        OkHttpUtils.get()
                .url(url)
                .tag(this)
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
                LogUtil.e("response", response);
                dialog.dismiss();

                Gson gson = new Gson();
                bean = gson.fromJson(response, MessageDetailBean.class);
                // state is the server's status field, and only 200 is treated as success.
                state = bean.getState();
                if (state == 200) {
                    // Both strings come from data.msg_info and are kept in fields as well as
                    // shown.
                    messageTime = bean.getData().getMsg_info().getMessage_time();
                    messageContent = bean.getData().getMsg_info().getMessage_body();

                    messageDetailTvTime.setText(messageTime);
                    messageDetailTvContent.setText(messageContent);

                } else {
                    // Otherwise the server's msg is toasted and the text views keep their layout
                    // defaults.
                    ToastUtil.show(getActivity(), bean.getMsg());
                }
            }
        });
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

}
