/*
 * Handles an SMS code step for a phone number passed in the launching intent: the user can ask for
 * another code or submit the typed code for checking. Both actions go through onViewClicked and
 * start an asynchronous GET through OkHttpUtils. Each response is parsed as JSON, and its state
 * field decides between a toast with the server's msg and the success path. After a successful
 * check, the code and phone are handed to ForgetEndActivity and this screen finishes. Both
 * requests read the phone from the on-screen text, so they send whatever onCreate placed there.
 */
package com.calrezo.ui.login;

import android.app.Activity;
import android.content.Intent;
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
import com.calrezo.util.StringUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ForgetYzmActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.lend_title_top)
    TitleWidget lendTitleTop;
    @BindView(R.id.change_web_info)
    WebView changeWebInfo;
    @BindView(R.id.lend_txt_phone)
    TextView lendTxtPhone;
    @BindView(R.id.lend_edit_word)
    EditText lendEditWord;
    @BindView(R.id.lend_txt_yzm)
    TextView lendTxtYzm;
    @BindView(R.id.lend_txt_next)
    TextView lendTxtNext;

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound ids in it.
        setContentView(R.layout.activity_login_end);
        ButterKnife.bind(this);
        lendTitleTop.setTitle("提交验证码");
        Intent intent = getIntent();
        // The phone extra fills the text view that both requests later read their phone parameter
        // from.
        lendTxtPhone.setText(intent.getStringExtra("phone"));

    }

    private void getTwoYzm() {
        // Asks the server for a new code for the displayed phone; the result is only reported with
        // a toast and changes no state here.
        OkHttpUtils.get().url("https://www.app.example/mobile/index.php?act=connect&op=get_sms_captcha&type=3&phone=" + lendTxtPhone.getText().toString() + "&sec_val=&sec_key=").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                handleResponse(response, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            public void handleResponse(String response, int id) {
                Log.e("get", response.toString());
                try {
                    JSONObject json = new JSONObject(response);
                    // optString gives an empty string for a missing state, so such a reply takes
                    // the else branch; for example, {"state":"400","msg":"busy"} shows busy.
                    if (json.optString("state").equals("200")) {
                        Toast.makeText(getActivity(), "已发送", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), json.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void upYzm(final String captcha) {
        // captcha is final so that the callback can pass the checked value on to the next screen.
        OkHttpUtils.get().url("https://www.app.example/mobile/index.php?act=connect&op=check_sms_captcha&type=3&phone=" + lendTxtPhone.getText().toString() + "&captcha=" + captcha).addParams("type", "3").addParams("phone", lendTxtPhone.getText().toString()).addParams("captcha", captcha).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                handleResponse(response, i);
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }

            public void handleResponse(String response, int id) {
                Log.e("post", response.toString());
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optString("state").equals("200")) {
                        Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_SHORT).show();
                        // On success the code and phone go out as the yzm and phone extras, and
                        // this activity finishes so Back does not return to it.
                        Intent intent = new Intent(ForgetYzmActivity.this, ForgetEndActivity.class);
                        intent.putExtra("yzm", captcha);
                        intent.putExtra("phone", lendTxtPhone.getText().toString());
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        String msg = json.optString("msg");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick({R.id.lend_txt_yzm, R.id.lend_txt_next})
    public void onViewClicked(View view) {
        // Only the two ids wired by the binder reach here, and each picks one action.
        switch (view.getId()) {
            //重新获取验证码
            case R.id.lend_txt_yzm:
                getTwoYzm();
                break;
            //下一步
            case R.id.lend_txt_next:
                // An entry that StringUtil.isEmpty reports as empty is stopped with a toast, so no
                // check request is sent.
                if (StringUtil.isEmpty(lendEditWord.getText().toString())) {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    upYzm(lendEditWord.getText().toString());
                }
                break;
        }
    }
}
