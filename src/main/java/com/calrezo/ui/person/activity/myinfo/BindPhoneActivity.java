/*
 * A screen for changing the bound phone number. On creation it checks for a saved login key and
 * opens the login screen if none is found; otherwise it first requests a codekey, then loads the
 * currently bound mobile, and moves to NoBindPhoneActivity if none is bound. The send-code view
 * posts the login key and codekey to step 2 to request a verification code. The next view sends
 * the entered code to step 3, and on success moves to NoBindPhoneActivity. The codekey field links
 * the setup chain to the send-code request.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.util.MyCountTimer;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.bind_title_top)
    TitleWidget bindTitleTop;
    @BindView(R.id.change_web_info)
    WebView changeWebInfo;
    @BindView(R.id.bind_txt_phone)
    TextView bindTxtPhone;
    @BindView(R.id.bind_edit_word)
    EditText bindEditWord;
    @BindView(R.id.bind_txt_yzm)
    TextView bindTxtYzm;
    @BindView(R.id.bind_txt_next)
    TextView bindTxtNext;
    private String xurl = "https://m.portal.example/mobile/index.php?act=member_account&op=get_mobile_info&key=";
    /**
     * Set only when the makecodekey response has state "200"; until then it is null, and onPhone
     * sends it as null.
     */
    private String codekey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_bind);
        ButterKnife.bind(this);
        bindTitleTop.setTitle("修改手机验证");

        // Runs before any tap can reach onPhone, but the requests it starts finish later, so
        // codekey may still be null at the first tap.
        gologin();

    }

    /**
     * 实现登录状态跳转
     */
    private void gologin() {
        SharedPreferences preferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        // With no key the login screen is opened on top, and this activity is not finished, so it
        // remains beneath it.
        if (StringUtil.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            // Only the code-key request starts here; the mobile lookup waits until it succeeds, so
            // a failed code-key request also leaves the phone number unshown.
            getKeyCode(key);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void getData(String key) {
        // The key goes into the URL query string, unlike the POST calls below, which send it as a
        // form parameter.
        OkHttpUtils.get().url("https://www.mall.example/mobile/index.php?act=member_account&op=get_mobile_info&key=" + key).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("xxxxx", response);
                try {
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("state").equals("200")) {
                            JSONObject obj = jsonObject.getJSONObject("data");
                            // An empty mobile means no phone is bound yet, so the screen is
                            // swapped for NoBindPhoneActivity and finished, and Back does not
                            // return here.
                            if (StringUtil.isEmpty(obj.getString("mobile"))) {
                                Intent intent = new Intent(getActivity(), NoBindPhoneActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                bindTxtPhone.setText(obj.getString("mobile"));
                            }
                        } else {
                            ToastUtil.show(jsonObject.getString("msg"));
                        }
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getKeyCode(final String key) {
        OkHttpUtils.get().url("https://www.mall.example/mobile/index.php?act=seccode&op=makecodekey").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("200")) {
                        // optJSONObject yields null when "data" is missing; the getString call on
                        // it then throws, the catch ends the callback, codekey stays null and
                        // getData is never called.
                        JSONObject obj = jsonObject.optJSONObject("data");
                        codekey = obj.getString("codekey");
                        // Called after codekey is assigned, which makes the mobile lookup depend
                        // on the code-key request having succeeded.
                        getData(key);
                        Log.e("codekeypppp", codekey);
                    } else {
                        ToastUtil.show(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    private void onPhone() {
        SharedPreferences preferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // The login key is read again at tap time instead of being reused from gologin.
        String shared_key = preferences.getString("key", null);
        OkHttpUtils.post().
                url("https://www.mall.example/mobile/index.php?act=member_account&op=modify_mobile_step2")
                .addParams("key", shared_key)
                .addParams("codekey", codekey)
                .addParams("captcha", "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response00000", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("200")) {
                        // The timer is started only after a "200" state, so a rejected request
                        // leaves the send-code view as it was.
                        new MyCountTimer(bindTxtYzm, 0xFFF30008, 0xFF969696).start();
                        Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void unbindMobile(String text, String key) {
        // The entered code goes in as auth_code together with the login key; on success the number
        // is treated as unbound.
        OkHttpUtils.post().url("https://www.mall.example/mobile/index.php?act=member_account&op=modify_mobile_step3")
                .addParams("key", key)
                .addParams("auth_code", text)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("aaaaaa", e.toString() + "wc");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response手机号已解绑", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("state").equals("200")) {
                        Toast.makeText(getActivity(), "手机号已解绑", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), NoBindPhoneActivity.class);
                        startActivity(intent);
                        // Finishing keeps Back from returning to a screen that still shows the old
                        // number.
                        finish();
                    } else {
                        Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick({R.id.bind_txt_yzm, R.id.bind_txt_next})
    public void onViewClicked(View view) {
        // Both ids reach this method through the binder, so the view id decides which request is
        // sent.
        switch (view.getId()) {
            case R.id.bind_txt_yzm:
                onPhone();
                break;
            case R.id.bind_txt_next:

                if (StringUtil.isEmpty(bindEditWord.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    // Leaves the switch without contacting the server when no code has been
                    // entered.
                    break;
                }

                SharedPreferences preferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
                String shared_key = preferences.getString("key", null);
                // The emptiness check reads the raw text, while the value sent is trimmed.
                unbindMobile(bindEditWord.getText().toString().trim(), shared_key);
                break;
        }
    }
}
