/*
 * A form where the user enters a name, phone and area and applies to become an agent. Tapping the
 * agree view posts the three trimmed inputs, together with the login key saved in the "jf_login"
 * preferences, to the member_agent apply endpoint. A response whose "state" is "200" shows a
 * confirmation and closes the screen. Any other state shows the server's "msg" text and keeps the
 * form open for another try.
 */
package com.calrezo.ui.person.activity.dljm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class DljmSqActivity extends BaseActivity {
    @BindView(R.id.dljm_top_title)
    TitleWidget dljmTopTitle;
    @BindView(R.id.dljm_tv_name)
    EditText dljmTvName;
    @BindView(R.id.dljm_tv_phone)
    EditText dljmTvPhone;
    @BindView(R.id.dljm_tv_adress)
    EditText dljmTvAdress;
    @BindView(R.id.dljm_tv_agree)
    TextView dljmTvAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_dljm);
        // Must follow setContentView, because binding looks the views up in the layout that was
        // just set; the fields are null before this.
        ButterKnife.bind(this);
        dljmTopTitle.setTitle("代理加盟");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick(R.id.dljm_tv_agree)
    public void onViewClicked() {
        // Each tap sends a new request; nothing here blocks a second submission while the first is
        // pending.
        upInfo();//申请加盟
    }

    private void upInfo() {
        SharedPreferences preferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // The key is null when no login has been saved, and it is sent as it is.
        String key = preferences.getString("key", null);
        // The inputs are read and trimmed at tap time, so leading or trailing spaces are never
        // sent.
        OkHttpUtils.post().url("https://www.mall.example/mobile/index.php?act=member_agent&op=apply")
                .addParams("key", key)
                .addParams("name", dljmTvName.getText().toString().trim())
                .addParams("mobile", dljmTvPhone.getText().toString().trim())
                .addParams("area", dljmTvAdress.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body that is not JSON or has no "state" throws inside the try, and the
                    // catch below ends the callback with no message shown.
                    if (jsonObject.getString("state").equals("200")) {
                        ToastUtil.show("已提交申请");
                        // Closes the form only on success, so a rejected application leaves the
                        // entered text in place for correction.
                        getActivity().finish();
                    }else {
                        ToastUtil.show(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
