/*
 * Last step of password recovery: it sends the new password together with the phone and code from
 * the starting Intent. onCreate binds the views with ButterKnife, sets the title and makes the
 * confirm button call getdata. getdata posts phone, captcha, password and a client name. On state
 * "200" the returned key is saved to the jf_login preferences and the activity finishes. On "400"
 * the server's msg is shown, and any other state shows a generic network-error toast.
 */
package com.calrezo.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class ForgetEndActivity extends BaseActivity {
    @BindView(R.id.xgpw_totp_title)
    TitleWidget xgpwTotpTitle;
    @BindView(R.id.xgpw_edit_word)
    EditText xgpwEditWord;
    @BindView(R.id.xgpw_txt_argee)
    TextView xgpwTxtArgee;
    /**
     * Sent as the client parameter with every password-reset request.
     */
    private static final String client = "android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_xgpw);
        // Must come after setContentView, so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        xgpwTotpTitle.setTitle("修改登录密码");
        xgpwTxtArgee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(xgpwEditWord.getText().toString());
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void getdata(String password) {
        // Expects the "phone" and "yzm" extras on the starting Intent; if one is absent, it is
        // read as null.
        Intent mIntent = getIntent();
        String phone = mIntent.getStringExtra("phone");
        String captcha = mIntent.getStringExtra("yzm");
        OkHttpUtils
                .post()
                .url("https://www.recruit.example/mobile/index.php?" +
                        "act=connect&op=find_password_ww")
                .addParams("phone", phone)
                .addParams("captcha", captcha)
                .addParams("password", password)
                .addParams("client", client)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // getString throws when state or msg is missing, and the catch then
                            // ends handling with no message.
                            String state = json.getString("state");
                            if (state.equals("400")) {
                                String msg = json.getString("msg");
                                Toast.makeText(getActivity(), msg.toString(),
                                        Toast.LENGTH_SHORT).show();
                            } else if (state.equals("200")) {
                                // optJSONObject returns null when data is absent, so the next line
                                // throws into the catch, and nothing is saved.
                                JSONObject objData = json.optJSONObject("data");
                                saveLogin(objData.getString("key"));
                                // Finishing only after the key is saved means the next screen can
                                // read it from preferences.
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), "网络错误",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private void saveLogin(String key) {
        // Stores the key under "key" in the private jf_login preferences, replacing any earlier
        // value.
        SharedPreferences preferences = getSharedPreferences("jf_login", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("key", key);
        // commit writes synchronously before returning, so the key is on disk before the activity
        // finishes.
        editor.commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
