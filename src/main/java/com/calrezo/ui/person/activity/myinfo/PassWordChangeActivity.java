/*
 * Sets a new login password for the signed-in user. init() looks up the views by hand and attaches
 * a click handler that requires both password fields to be non-empty and equal before calling
 * upInfo. upInfo POSTs both values with the session key from the "jf_login" preferences to the
 * modify_password endpoint. The JSON reply is shown as a toast, and the screen stays open
 * afterward.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.R;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.StringUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class PassWordChangeActivity extends BaseActivity {
    private TitleWidget cp_title_top;
    private TextView pw_tv_cancel;
    private EditText pw_txt_one;
    private EditText pw_txt_two;
    private TextView cp_txt_ts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo_password);
        // Runs after setContentView because findViewById searches the layout that call inflates.
        init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void init() {
        cp_title_top = findViewById(R.id.cp_title_top);
        cp_title_top.setTitle("设置登录密码");
        pw_txt_one = findViewById(R.id.pw_txt_one);
        pw_txt_two = findViewById(R.id.pw_txt_two);
        pw_tv_cancel = findViewById(R.id.pw_tv_cancel);
        // The view named pw_tv_cancel is the control that submits the new password.
        pw_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String one = pw_txt_one.getText().toString();
                String two = pw_txt_two.getText().toString();
                // Neither value is trimmed. "abc" with "abd" gets the mismatch toast; "abc" with
                // "abc " also differs; only "abc" with "abc" reaches upInfo.
                if (StringUtil.isEmpty(one) || StringUtil.isEmpty(two)) {
                    Toast.makeText(getActivity(), "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (one.equals(two)) {
                        // Both values are passed even though they are equal at this point; the
                        // server receives them as "password" and "password1".
                        upInfo(one, two);
                    } else {
                        Toast.makeText(getActivity(), "密码输入不一致", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void upInfo(String one, String two) {
        SharedPreferences loginPreferences = getSharedPreferences(
                "jf_login", Context.MODE_PRIVATE);
        // okKey is null when no key has been saved under "jf_login".
        final String okKey = loginPreferences.getString("key", null);
        OkHttpUtils.post().url("https://www.shop.example/mobile/index.php?act=member_account&op=modify_password").addParams("key", okKey).addParams("password", one).addParams("password1", two).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // String.valueOf keeps the log call working when the exception has no message; it
                // then logs the text "null".
                Toast.makeText(getActivity(), "服务器错误", Toast.LENGTH_SHORT).show();
                Log.e("eeeeee", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String response, int id) {
                Log.e("reponse", response);

                // A "state" of "200" shows the changed toast and anything else shows the server's
                // "msg". A body that is not JSON, or lacks these keys, ends in the empty catch
                // with no message to the user.
                if (response != null) {
                    Log.e("reponse", response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String state = jsonObject.getString("state");
                        if (state.equals("200")) {
                            Toast.makeText(getActivity(), "密码已修改", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

}
