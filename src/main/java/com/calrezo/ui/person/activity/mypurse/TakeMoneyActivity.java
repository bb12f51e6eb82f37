/*
 * Runs the withdrawal screen: it shows how much can be withdrawn and which withdrawal method is in
 * use, and submits a withdrawal of the typed amount. Every onResume calls initData, which posts
 * two requests with the stored login key: one sets the amount hint, the other checks the method
 * and fills in tvTitle and methodId. Picking a method opens TakeMoneyTypeActivity, whose result
 * sets meid; because onActivityResult runs before onResume, the next method check sends that meid
 * and the server's answer supplies methodId. The submit button is throttled to once per two
 * minutes unless a successful withdrawal is confirmed.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.TXGetMoneyBean;
import com.calrezo.bean.TXGetTypeBean;
import com.calrezo.bean.TXNoTypeBean;
import com.calrezo.bean.TakeMoneySuccessBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;

/**
 * 提现
 */
public class TakeMoneyActivity extends BaseActivity {

    @BindView(R.id.title_take_money)
    TitleWidget titleTakeMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_choose_type)
    RelativeLayout rlChooseType;
    @BindView(R.id.et_take_money_number)
    EditText etTakeMoneyNumber;
    @BindView(R.id.btn_take_money)
    Button btnTakeMoney;

    /**
     * Method part of the last method-check response.
     */
    private TXGetTypeBean.DataBean.MethodInfoBean method_info;

    /**
     * State codes of the last money and withdraw responses; 200 means success.
     */
    private int m_state;
    private int s_state;

    private TXGetTypeBean bean;
    private TXNoTypeBean noType;
    /**
     * Method id taken from the server's method-check answer. It is the id the withdraw request
     * sends, and it stays empty until a check succeeds.
     */
    private String methodId = "";
    private String predepoit;
    private int state;
    /**
     * Method id chosen on the type screen and sent to method_check; it stays empty until a choice
     * is returned.
     */
    private String meid = "";
    private String title;
    private String amount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money);
        ButterKnife.bind(this);

        //初始化标题
        titleTakeMoney.setTitle("提现");

        //获取可提现金额
        Intent intent = getIntent();
        predepoit = intent.getStringExtra("Predepoit");
        String payTitle = intent.getStringExtra("payTitle");


        // The label first shows the payTitle extra; a successful method check overwrites it.
        tvTitle.setText(payTitle);


    }


    /**
     * Called from onResume, so both requests repeat each time the screen comes back, including on
     * return from the type or add-method screens.
     */
    @Override
    protected void initData() {
        initMoney();

        initType();

    }


    //获取提现金额
    private void initMoney() {
        SharedPreferences sp = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);

        // The enabled amount arrives asynchronously and becomes only the field's hint, never its
        // text, so the user still types the amount.
        OkHttpUtils
                .post()
                .url("https://www.mall.example/mobile/index.php?act=member_withdraw&op=get_enabled_money")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        TXGetMoneyBean bean = gson.fromJson(response, TXGetMoneyBean.class);
                        m_state = bean.getState();
                        if (m_state == 200) {
                            etTakeMoneyNumber.setHint("可提现" + bean.getData().getMoney());
                        } else {
                            ToastUtil.showToast(getActivity(), bean.getMsg().toString());
                        }

                    }
                });

    }

    //检测是否有提现方式
    private void initType() {

        SharedPreferences sp = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);

        OkHttpUtils
                .post()
                .url("https://www.mall.example/mobile/index.php?act=member_withdraw&op=method_check")
                .addParams("key", key)
                .addParams("meid", meid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Log.e("response===", response);
                        Gson gson = new Gson();

                        // Any exception while parsing the response or reading data.method_info,
                        // for example when data has another shape, is taken to mean that no
                        // withdrawal method exists, and a dialog offers to add one.
                        try {
                            bean = gson.fromJson(response, TXGetTypeBean.class);
                            method_info = bean.getData().getMethod_info();
                            state = bean.getState();
                            if (state == 200) {
                                setData();
                            } else {
                                ToastUtil.showToast(getActivity(), bean.getMsg().toString());
                            }

                        } catch (Exception e) {
                            noType = gson.fromJson(response, TXNoTypeBean.class);
                            AlertDialog.Builder builder = new AlertDialog.Builder(TakeMoneyActivity.this);
                            builder.setTitle("提示");
                            builder.setMessage("请添加提现方式");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Confirming opens the add-method screen; coming back from it
                                    // resumes this activity and reruns the check.
                                    Intent intent = new Intent(TakeMoneyActivity.this, AddTakeMoneyTypeActivity.class);
                                    startActivity(intent);
                                    dialogInterface.dismiss();

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Cancelling leaves no method chosen, so the label prompts the
                                    // user to pick one.
                                    tvTitle.setText("点击选择提现方式");

                                }
                            });
                            builder.show();
                        }


                    }
                });
    }


    //设置数据
    private void setData() {
        // Shows the server's method title and records its meid as the id the withdraw request will
        // send.
        tvTitle.setText(bean.getData().getMethod_info().getTitle());

        methodId = bean.getData().getMethod_info().getMeid();
        Log.e("xId+++++++++", methodId);

    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Returns this activity, which the toasts use as their Context.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }


    @OnClick({R.id.rl_choose_type, R.id.btn_take_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_type:
                // Request code 1 is not checked on return; onActivityResult switches on the result
                // code instead.
                startActivityForResult(new Intent(this, TakeMoneyTypeActivity.class), 1);
                break;
            case R.id.btn_take_money:
                Calendar cal = Calendar.getInstance();
                long now = cal.getTimeInMillis();
                //  防重复点击
                if (now - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = now;
                    takeMoney();
                } else {
                    Toast.makeText(this, "2分钟之内不得重复提现", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    //提现申请
    private void takeMoney() {
        // Commas are stripped, so 1,000.50 is sent as 1000.50.
        amount = etTakeMoneyNumber.getText().toString().replace(",", "");
        SharedPreferences sp = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = sp.getString("key", null);

        OkHttpUtils
                .post()
                .url("https://www.mall.example/mobile/index.php?act=member_withdraw&op=withdraw_apply")
                .addParams("key", key)
                .addParams("meid", methodId)
                .addParams("money", amount)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("Tag", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        // The input is cleared on any response, before its state is checked.
                        etTakeMoneyNumber.setText("");
                        Gson gson = new Gson();
                        TakeMoneySuccessBean bean = gson.fromJson(response, TakeMoneySuccessBean.class);
                        Log.e("Tag", response);
                        s_state = bean.getState();

                        // Within state 200, result 0 shows the message as a tip and result 1 shows
                        // it in a dialog; any other result shows nothing.
                        if (s_state == 200) {
                            int result = bean.getData().getResult();
                            String message = bean.getData().getMessage();
                            if (result == 0) {
                                ToastUtil.showTip(TakeMoneyActivity.this, message);
                            }
                            if (result == 1) {
                                new AlertDialog.Builder(TakeMoneyActivity.this)
                                        .setTitle("提示")
                                        .setMessage(message.toString())
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming a successful withdrawal lifts the
                                                // two-minute block so that another withdrawal can be
                                                // sent at once, then opens the record screen.
                                                lastClickTime = 0;
                                                Intent intent = new Intent(TakeMoneyActivity.this, TakeMoneyRecordActivity.class);
                                                startActivity(intent);
                                                dialog.dismiss();

                                            }
                                        })
                                        .show();

                            }
                        } else {
                            ToastUtil.showToast(getActivity(), bean.getMsg().toString());
                        }

                    }
                });
        // Runs right after the request is queued, before any response arrives.
        Log.e("xId======xId--", methodId);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20 carries the chosen method's mId and title; other codes leave meid and the
        // label unchanged.
        switch (resultCode) {
            case 20:
                meid = data.getStringExtra("mId");
                title = data.getStringExtra("title");
                tvTitle.setText(title);
                Log.e("meid========", meid);
                break;

        }
    }

    /**
     * Time in ms of the last sent withdrawal; a value of 0 lets the next tap through.
     */
    private long lastClickTime = 0;
    /**
     * 2 * 60 * 1000 = 120000 ms, the minimum gap between sent withdrawals.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2 * 60 * 1000;

}
