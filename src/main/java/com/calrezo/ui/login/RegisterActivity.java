/*
 * Registration screen that collects a phone number, an SMS code, a real name and two password
 * entries, then registers the user over HTTP. onCreate inflates the layout and binds the views,
 * which routes four clickable views to onViewClicked. That method does one of three things:
 * returns to LoginActivity, asks for a code through getYzm, or checks that the five inputs are
 * non-empty before calling upRegister. Both requests run asynchronously through OkHttpUtils and
 * parse the JSON reply. A "state" of "200" counts as success; any other state shows the server's
 * "msg".
 */
package com.calrezo.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.MyCountTimer;
import com.calrezo.util.StringUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * These fields are package-private because the binder assigns them directly. They are filled
     * by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.register_top_title)
    TitleWidget registerTopTitle;
    @BindView(R.id.top_img_back)
    ImageView topImgBack;
    @BindView(R.id.top_txt_login)
    TextView topTxtLogin;
    @BindView(R.id.register_edit_phone)
    EditText registerEditPhone;
    @BindView(R.id.register_edit_word)
    EditText registerEditWord;
    @BindView(R.id.register_txt_yzm)
    TextView registerTxtYzm;
    @BindView(R.id.register_edit_name)
    EditText registerEditName;
    @BindView(R.id.register_edit_password)
    EditText registerEditPassword;
    @BindView(R.id.register_edit_password_two)
    EditText registerEditPasswordTwo;
    @BindView(R.id.regiter_txt_zxxy)
    TextView regiterTxtZxxy;
    @BindView(R.id.register_txt_zc)
    TextView registerTxtZc;


    @Override
    protected void initData() {

    }

    /**
     * Returns this activity. The anonymous callbacks below use it for intents and toasts, because
     * inside them `this` is the callback.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind runs, since bind searches the inflated hierarchy and
        // throws on a missing id.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    /**
     * These ids match the four views that the binder attaches click listeners to.
     */
    @OnClick({R.id.top_img_back, R.id.register_txt_zc, R.id.top_txt_login,R.id.register_txt_yzm})
    public void onViewClicked(View view) {
        Intent it;
        switch (view.getId()) {
            case R.id.top_img_back:
                it=new Intent(getActivity(), LoginActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, if LoginActivity is already in the task, the
                // activities above it (including this one) are finished. The existing
                // LoginActivity instance then gets the intent through onNewIntent instead of a new
                // instance being created.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(it);
                break;
            case R.id.top_txt_login:
                it=new Intent(getActivity(), LoginActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(it);
                break;
            case R.id.register_txt_yzm:
                // The phone number is trimmed before it is sent.
                getYzm(registerEditPhone.getText().toString().trim());
                break;
            case R.id.register_txt_zc:
                // The checks run in order and stop at the first empty field. For example, if the
                // phone is filled but the code is empty, only the code message appears and nothing
                // is sent.
                if (StringUtil.isEmpty(registerEditPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "手机号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(registerEditWord.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(registerEditPassword.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "登录密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(registerEditPasswordTwo.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "登录密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(registerEditName.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // upRegister reads the fields again itself; both password entries are sent as
                    // pass and repass.
                    upRegister();
                }
                break;
        }
    }

    /**
     * Sends a GET request with the phone number as the value of the phone query parameter.
     */
    private void getYzm(String phone) {
        OkHttpUtils
                .get()
                .url("https://www.shop.example/mobile/index.php?act=connect_register&op=get_sms_captcha&type=1&phone=" + phone)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // OkHttpUtils delivers this callback on the main thread, so showing toasts and
                    // starting the timer here is allowed.
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // getString throws JSONException if "state" is missing. The catch
                            // below absorbs it, so no toast appears. The state is compared as the
                            // string "200".
                            if (jsonObject.getString("state").equals("200")){
                                // Each successful response creates and starts a new MyCountTimer
                                // on the code button.
                                MyCountTimer mc = new MyCountTimer(registerTxtYzm, 0xfff30008, 0xff969696);
                                mc.start();
                                Toast.makeText(getActivity(), "已发送验证码", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }
    /**
     * Posts the trimmed form values as body parameters, with client fixed to "android" and oid
     * empty.
     */
    private void upRegister() {
        OkHttpUtils
                .post()
                .url("https://www.shop.example/mobile/index.php?act=connect_register&op=sms_register")
                .addParams("client","android")
                .addParams("mobilecode",registerEditWord.getText().toString().trim())
                .addParams("pass",registerEditPassword.getText().toString().trim())
                .addParams("repass",registerEditPasswordTwo.getText().toString().trim())
                .addParams("truename",registerEditName.getText().toString().trim())
                .addParams("usermobile",registerEditPhone.getText().toString().trim())
                .addParams("oid","")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response", response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // On success this activity finishes, which returns the user to the
                            // screen below it.
                            if (jsonObject.getString("state").equals("200")){
                                Toast.makeText(getActivity(), "注册成功", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            }else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }
                });
    }


    /**
     * Stores the given value under "key" in the private "login" preferences file. commit writes
     * synchronously.
     */
    private void saveLogin(String key) {
        SharedPreferences preferences = getSharedPreferences("login", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();// 获取编辑器
        editor.putString("key", key);
        editor.commit();// 提交修改
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
