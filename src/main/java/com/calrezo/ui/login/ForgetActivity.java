/*
 * First step of password recovery: it asks the server for an image-captcha key, shows the captcha
 * image, and requests an SMS code for the entered phone. onCreate sets the layout and calls
 * getKeyCode. When the key response parses, getKeyCode stores it and calls setData, which looks up
 * the views, loads the image and attaches the click handlers. Pressing next checks the phone
 * format, then fsYzm sends the phone, typed captcha and key. On state "200" it opens
 * ForgetYzmActivity with the phone number. Until a key arrives, the views are not looked up and no
 * click handler is attached.
 */
package com.calrezo.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.ImageCodeBean;
import com.calrezo.bean.LoginForgetBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.StringUtil;
import com.calrezo.view.TitleWidget;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 找到密码
 */
public class ForgetActivity extends BaseActivity {

    private EditText forget_edit_num, forget_edit_word;
    private TextView forget_txt_next;
    private TitleWidget forget_title_top;
    private ImageView forget_img_yzm;
    /**
     * Set only from a successful key response; fsYzm sends it back so the server can match the
     * typed captcha.
     */
    private String codeKey;
    /**
     * Replaced by the Gson result on each key response; setData builds the image URL from it.
     */
    private ImageCodeBean imgBean;
    private LoginForgetBean pwBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forget);
        // The key request starts here, but the view wiring waits for its response in setData.
        getKeyCode();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Must run only after imgBean holds a non-null codekey, because the image URL reads it
     * directly.
     */
    private void setData(String codeKey) {
        forget_title_top = (TitleWidget) findViewById(R.id.forget_title_top);
        forget_title_top.setTitle("找回密码");
        forget_edit_num = (EditText) findViewById(R.id.forget_edit_num);
        forget_edit_word = (EditText) findViewById(R.id.forget_edit_word);
        forget_txt_next = (TextView) findViewById(R.id.forget_txt_next);
        forget_img_yzm = (ImageView) findViewById(R.id.forget_img_yzm);

        final String url = "https://www.recruit.example/mobile/index.php?act=seccode&op=makecode&k="
                +imgBean.getData().getCodekey()+"";
        // The random t parameter makes each URL distinct, and NO_STORE keeps the image out of
        // Picasso's memory cache, so each load fetches a fresh captcha.
        Picasso.with(getActivity())
                .load(url+"&t="+Math.random())
                .networkPolicy(NetworkPolicy.NO_STORE)
                .into(forget_img_yzm);

        // Tapping the image loads a new captcha for the same key.
        forget_img_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Picasso.with(getActivity())
                        .load(url+"&t="+Math.random())
                        .networkPolicy(NetworkPolicy.NO_STORE)
                        .into(forget_img_yzm);
            }
        });
        forget_txt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An SMS code is requested only if StringUtil accepts the phone format; otherwise
                // a toast reports the bad number.
                if (StringUtil.isPhoneNumber(forget_edit_num.getText().toString())) {
                    fsYzm(forget_edit_num.getText().toString(), forget_edit_word.getText().toString(), codeKey);//发送验证码
                } else {
                    Toast.makeText(getActivity(), "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //发送验证码 --> 页面二
    private void fsYzm(final String phone, String word, String key) {
        // Phone, typed captcha and key are appended to the query string as entered.
        OkHttpUtils
                .get()
                .url("https://www.recruit.example/mobile/index.php?" +
                        "act=connect&op=get_sms_captcha&type=3" +
                        "&phone=" + phone +
                        "&sec_val=" + word +
                        "&sec_key=" + key)
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored here, so the user gets no message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("get", response.toString());
                        // A body that is not JSON is swallowed by the catch, and the screen stays
                        // as it is.
                        try {
                            JSONObject json = new JSONObject(response);
                            String stateMain = json.optString("state");
                            String msgMain = json.optString("msg");
                            // State "200" moves on to the code-entry screen; any other state shows
                            // the server's msg text.
                            if (stateMain.equals("200")) {
                                Intent mIntent = new Intent(getActivity(), ForgetYzmActivity.class);
                                // The phone number is the only value passed on to the next screen.
                                mIntent.putExtra("phone", phone);
                                startActivity(mIntent);
                            } else {
                                Toast.makeText(getActivity(), msgMain, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    //获取键值
    private void getKeyCode() {
        OkHttpUtils
                .get()
                .url("https://www.recruit.example/mobile/index.php?act=seccode&op=makecodekey")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The screen stays without handlers because setData never runs.
                        Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        imgBean = new ImageCodeBean();
                        if (response != null) {
                            imgBean = gson.fromJson(response, ImageCodeBean.class);
                            // Each level is checked, because a response missing data or codekey
                            // would otherwise throw before setData.
                            if (imgBean != null && imgBean.getData() != null && imgBean.getData().getCodekey() != null) {
                                codeKey = imgBean.getData().getCodekey();
                                setData(codeKey);
                            }
                        }
                    }
                });
    }
}
