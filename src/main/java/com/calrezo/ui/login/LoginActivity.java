/*
 * Login screen: sends the typed user name and password, with a fixed client value, in a POST. When
 * the reply's state is "200", it stores the returned key in shared preferences and finishes. Other
 * taps open the main, register or forget screens through onViewClicked. The request runs
 * asynchronously through OkHttpUtils, and its reply is parsed in handleResponse.
 */
package com.calrezo.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 描述：登录ACTIVITY
 */

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_title_top)
    TitleWidget loginTitleTop;

    /**
     * Every login request sends this value as its client parameter.
     */
    private static final String client = "android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding after setContentView fills the @BindView fields declared below and wires the
        // @OnClick method.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @BindView(R.id.img_gohome)
    ImageView imgGohome;
    @BindView(R.id.login_txt_name)
    ImageView loginTxtName;
    @BindView(R.id.login_edit_name)
    EditText loginEditName;
    @BindView(R.id.login_txt_password)
    ImageView loginTxtPassword;
    @BindView(R.id.login_edit_password)
    EditText loginEditPassword;
    @BindView(R.id.login_ckbox_isseven)
    CheckBox loginCkboxIsseven;
    @BindView(R.id.login_txt_forget)
    TextView loginTxtForget;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.login_txt_zc)
    TextView loginTxtZc;

    @OnClick({R.id.img_gohome, R.id.login_tv_login, R.id.login_txt_zc, R.id.login_txt_forget, R.id.login_ckbox_isseven})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gohome:
                // The home tap opens MainActivity and finishes this screen; register and forget
                // open on top of it, so Back returns here.
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
            case R.id.login_tv_login:
                // Both fields are read at tap time and sent as typed; an empty field still sends a
                // request.
                getlogin(loginEditName.getText().toString(), loginEditPassword.getText().toString(), client);
                break;
            case R.id.login_txt_zc:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.login_txt_forget:
                startActivity(new Intent(getActivity(), ForgetActivity.class));
                break;
        }
    }

    private void getlogin(String userName, String password, String client) {
        // The request is tagged with this activity so it can be cancelled by tag, and the connect,
        // read and write timeouts are each 20000 ms, which is 20 seconds.
        OkHttpUtils.post().url("https://www.app.example/mobile/index.php?act=login").tag(this).addParams("username", userName).addParams("password", password).addParams("client", client).build().connTimeOut(20000).readTimeOut(20000).writeTimeOut(20000).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                handleResponse(response, i);
            }

            // Transport failures and timeouts arrive here, not in handleResponse.
            @Override
            public void onError(Call call, Exception e, int i) {
                Toast.makeText(getActivity(), "账号或者密码错误", Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(String response, int id) {
                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws when state, data or key is missing, and the catch below
                    // absorbs it; for example, {"state":"200","data":{"key":"k"}} saves k and
                    // closes the screen.
                    if (json.getString("state").equals("200")) {
                        JSONObject data = json.getJSONObject("data");
                        saveLogin(data.getString("key"));
                        ToastUtil.show("登录成功");

                        getActivity().finish();
                    } else {
                        ToastUtil.show(json.getString("msg"));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Stores the key under "key" in the private jf_login preferences file, replacing any earlier
     * value; commit writes synchronously on the calling thread.
     */
    private void saveLogin(String key) {
        SharedPreferences userInfo = getSharedPreferences("jf_login", MODE_PRIVATE);
        SharedPreferences.Editor edit = userInfo.edit();
        edit.putString("key", key);
        edit.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
