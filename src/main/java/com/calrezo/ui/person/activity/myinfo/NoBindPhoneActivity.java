/*
 * Lets a signed-in user request a verification code for a phone number and then bind that number
 * to the account. Both network steps read the session key stored under "key" in the "jf_login"
 * preferences and POST it, with form fields, to the shop's mobile endpoint through OkHttpUtils.
 * onCreate binds the views. Taps on the code view and on the next view go through
 * onViewClicked(View), which checks the phone field and then calls onPhone or bindMobile. Replies
 * arrive as JSON strings and are shown as toasts, and a successful bind closes the screen.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.app.Activity;
import android.content.Context;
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

public class NoBindPhoneActivity extends BaseActivity {

    @BindView(R.id.nobind_top_title)
    TitleWidget nobindTopTitle;
    @BindView(R.id.nobind_txt_phone)
    EditText nobindTxtPhone;
    @BindView(R.id.nobind_txt_word)
    TextView nobindTxtWord;
    @BindView(R.id.change_edit_yzm_img)
    EditText changeEditYzmImg;
    @BindView(R.id.change_img_yzm)
    ImageView changeImgYzm;
    @BindView(R.id.nobind_edit_word)
    EditText nobindEditWord;
    @BindView(R.id.nobind_txt_next)
    TextView nobindTxtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nobind);
        // Must follow setContentView, because the generated binder looks the views up in the
        // inflated layout; the annotated fields stay null until this call.
        ButterKnife.bind(this);
        nobindTopTitle.setTitle("手机验证");
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initData() {
    }

    /**
     * Returning this lets the anonymous HTTP callbacks reach the Activity as a Context for toasts,
     * preferences and finish().
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.nobind_txt_word, R.id.nobind_txt_next})
    public void onViewClicked(View view) {
        // Only the code and next views are handled; any other id falls through without action.
        switch (view.getId()) {
            case R.id.nobind_txt_word:
                // The phone text is trimmed before both the check and the send, so " 13800000000 "
                // is posted as "13800000000".
                if (StringUtil.isEmpty(nobindTxtPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    onPhone(nobindTxtPhone.getText().toString().trim());
                }
                break;
            case R.id.nobind_txt_next:
                if (StringUtil.isEmpty(nobindTxtPhone.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the phone field is checked here; the code from nobindEditWord is passed
                    // as typed, without trimming.
                    bindMobile(nobindEditWord.getText().toString(),nobindTxtPhone.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * The binder routes taps on change_img_yzm here, and the body does nothing, so those taps have
     * no effect.
     */
    @OnClick(R.id.change_img_yzm)
    public void onViewClicked() {
    }

    /*获取验证码*/
    private void onPhone(String word_phone) {
        // okKey is null when no key has been saved under "jf_login".
        SharedPreferences loginPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String okKey = loginPreferences.getString("key", null);
        // The request runs asynchronously; this method returns at once and the outcome arrives
        // through the StringCallback.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/mobile/index.php?act=member_account&op=modify_mobile_step3")
                .addParams("key", okKey)
                .addParams("codekey", "")
                .addParams("mobile", word_phone)
                .build()
                .execute(new StringCallback() {
                    // A transport failure produces no toast or log here, so the user sees no
                    // response.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    // A "state" of "200" starts the timer and shows a sent toast. Any other state
                    // shows the server's "msg". A body that is not JSON, or lacks these keys, is
                    // swallowed by the empty catch.
                    public void parseResponse(String string, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.getString("state").equals("200")) {
                                // MyCountTimer receives the code view and two int arguments; what
                                // it does with them is defined in MyCountTimer.
                                new MyCountTimer(nobindTxtWord,
                                        0xfff30008, 0xff969696).start();
                                Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

    }

    //    绑定手机号
    private void bindMobile(String yzm,String mobile) {
        SharedPreferences loginPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String okKey = loginPreferences.getString("key", null);
        OkHttpUtils
                .post()
                .url("https://www.shop.example/mobile/index.php?act=member_account&op=bind_mobile_step2")
                .addParams("key", okKey)
                .addParams("auth_code", yzm)
                .addParams("mobile",mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures are only logged; no toast is shown.
                        Log.e("aaaaaa", e.toString() + "wc");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String string, int i) {
                        Log.e("response手机号绑定", string);
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // Only state "400" is treated as failure and shows the server's "msg".
                            // Any other value, for example "200", shows the success toast and
                            // closes the screen.
                            if (jsonObject.getString("state").equals("400")) {
                                Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else{
                                Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                                // Ends this Activity, so the user returns to whatever screen
                                // started it.
                                getActivity().finish();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
