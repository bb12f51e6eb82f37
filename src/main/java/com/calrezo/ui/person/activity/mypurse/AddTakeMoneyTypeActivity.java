/*
 * Lets the user add a withdrawal method. When data is initialised, it fetches the enabled method
 * types, preselects the first, and shows or hides the name, account and bank rows by that type's
 * code. The picker screen started from the type row can replace the choice through
 * onActivityResult. On submit, only the visible rows are checked, then method_add is posted; on
 * success, method_check is posted with the returned id, and the result opens TakeMoneyActivity
 * before this screen finishes. mCode carries the chosen type from the list or picker into the add
 * request, and each request reads the login key from the "jf_login" preferences.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.AddTakeMoneyTypeBean;
import com.calrezo.bean.MethodAddBean;
import com.calrezo.bean.MethodCheckBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * The view fields are package-private so the binder in the same package can assign and clear them.
 */
public class AddTakeMoneyTypeActivity extends BaseActivity {
    @BindView(R.id.title_add_take_money_type)
    TitleWidget titleAddTakeMoneyType;
    @BindView(R.id.tv_add_type)
    TextView tvAddType;
    @BindView(R.id.rl_add_type)
    RelativeLayout rlAddType;
    @BindView(R.id.et_add_name)
    EditText etAddName;
    @BindView(R.id.iv_name_clear)
    ImageView ivNameClear;
    @BindView(R.id.et_add_account)
    EditText etAddAccount;
    @BindView(R.id.iv_account_clear)
    ImageView ivAccountClear;
    @BindView(R.id.btn_common)
    Button btnCommon;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.iv_bank_name_clear)
    ImageView ivBankNameClear;
    @BindView(R.id.rl_bank_name)
    RelativeLayout rlBankName;
    @BindView(R.id.tv_khh)
    TextView tvKhh;
    @BindView(R.id.et_bank_addr)
    EditText etBankAddr;
    @BindView(R.id.iv_bank_addr_clear)
    ImageView ivBankAddrClear;
    @BindView(R.id.rl_bank_addr)
    RelativeLayout rlBankAddr;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Set only from the picker's result extras and used as the type label text.
     */
    private String payTitle;
    /**
     * Starts empty, so a submit before any type is loaded or picked posts an empty code.
     */
    private String mCode = "";
    private String bankName;
    private String bankAddr;
    private String name;
    private String account;
    private String methodId;
    /**
     * The state of the last response to each of the three requests; 200 is the only value treated
     * as success.
     */
    private int typesState;
    private int addState;
    private int checkState;
    private MethodAddBean bean;
    private String myTitle;//提交方式的名称
    private String myName;//提交方式的姓名
    private String myNumb;//提交方式的账号
    private List<AddTakeMoneyTypeBean.DataBean.WithdrawListBean> withdrawListBean;
    private String typeName;
    private String typeCode;
    private int flag;
    private int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_take_money_type);
        // Binding must follow setContentView so that the id lookups find views in the inflated
        // layout.
        ButterKnife.bind(this);
        titleAddTakeMoneyType.setTitle("新增提现方式");
    }

    @Override
    protected void initData() {
        //获取本地存储
        SharedPreferences sp = getSharedPreferences("jf_login", MODE_PRIVATE);
        // Yields null when no key has been stored, and that null is passed on as the request
        // parameter.
        String key = sp.getString("key", null);
        OkHttpUtils.post()
                .url("https://www.app.example/mobile/index.php?act=member_withdraw&op=withdraw_enabled")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    // A failed request leaves the label, the rows and mCode as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }


                    /**
                     * 提现方式列表查询
                     */
                    public void parseResponse(String json, int id) {
                        Gson gson = new Gson();
                        AddTakeMoneyTypeBean addTakeMoneyTypeBean = gson.fromJson(json, AddTakeMoneyTypeBean.class);
                        typesState = addTakeMoneyTypeBean.getState();

                        // Any state other than 200 shows the server's msg as a toast and changes
                        // nothing else.
                        if (typesState == 200) {
                            withdrawListBean = addTakeMoneyTypeBean.getData().getWithdraw_list();
                            // Only the first entry is used. For a list [alipay, bank_5], the label
                            // shows the alipay entry's name, the name and account rows show, and
                            // the bank rows hide.
                            if (withdrawListBean.size() != 0) {
                                name = withdrawListBean.get(0).getName();
                                tvAddType.setText(name);
                                mCode = withdrawListBean.get(0).getCode();
                                // The three checks are independent ifs, so a code that matches
                                // none of them leaves each row's visibility as it was.
                                if (mCode.equals("wxhongbao") || mCode.equals("wxzhuanzhang") || mCode.equals("yue")) {
                                    rlName.setVisibility(View.GONE);
                                    rlAccount.setVisibility(View.GONE);
                                    rlBankName.setVisibility(View.GONE);
                                    rlBankAddr.setVisibility(View.GONE);
                                }
                                if (mCode.equals("alipay")) {
                                    rlName.setVisibility(View.VISIBLE);
                                    rlAccount.setVisibility(View.VISIBLE);
                                    rlBankName.setVisibility(View.GONE);
                                    rlBankAddr.setVisibility(View.GONE);
                                }
                                if (mCode.equals("bank_5")) {
                                    rlName.setVisibility(View.VISIBLE);
                                    rlAccount.setVisibility(View.VISIBLE);
                                    rlBankName.setVisibility(View.VISIBLE);
                                    rlBankAddr.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty list shows a prompt, and both buttons only blank the
                                // type label. mCode stays empty in this case.
                                new AlertDialog.Builder(AddTakeMoneyTypeActivity.this).setTitle("提示")
                                        .setMessage("请添加提现方式")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                tvAddType.setText("");
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        tvAddType.setText("");
                                    }
                                }).show();

                            }

                        } else {
                            ToastUtil.show(getActivity(), addTakeMoneyTypeBean.getMsg().toString());
                        }
                    }
                });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Only resultCode is checked, not requestCode, so any child that returns RESULT_OK gets its
     * payTitle and mCode extras applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                payTitle = data.getStringExtra("payTitle");
                mCode = data.getStringExtra("mCode");
                // The same code-to-row mapping as in initData, so the two copies must change
                // together or the rows will depend on how the type was chosen.
                if (mCode.equals("wxhongbao") || mCode.equals("wxzhuanzhang") || mCode.equals("yue")) {
                    rlName.setVisibility(View.GONE);
                    rlAccount.setVisibility(View.GONE);
                    rlBankName.setVisibility(View.GONE);
                    rlBankAddr.setVisibility(View.GONE);
                }
                if (mCode.equals("alipay")) {
                    rlName.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.GONE);
                    rlBankAddr.setVisibility(View.GONE);
                }
                if (mCode.equals("bank_5")) {
                    rlName.setVisibility(View.VISIBLE);
                    rlAccount.setVisibility(View.VISIBLE);
                    rlBankName.setVisibility(View.VISIBLE);
                    rlBankAddr.setVisibility(View.VISIBLE);
                }
                // The label is set after the rows so that the visible inputs and the shown type
                // match.
                tvAddType.setText(payTitle);
                break;
            default:
                break;
        }
    }

    /**
     * One handler serves all six clickable ids, dispatching by the clicked view's id.
     */
    @OnClick({R.id.rl_add_type, R.id.iv_name_clear, R.id.iv_account_clear, R.id.iv_bank_name_clear, R.id.iv_bank_addr_clear, R.id.btn_common})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_type:
                // Request code 2 opens the type picker, and its answer comes back through
                // onActivityResult.
                startActivityForResult(new Intent(this, AccountTypeActivity.class), 2);
                break;
            case R.id.iv_bank_name_clear:
                etBankName.setText("");
                break;
            case R.id.iv_bank_addr_clear:
                etBankAddr.setText("");
                break;
            case R.id.iv_name_clear:
                etAddName.setText("");
                break;
            case R.id.iv_account_clear:
                etAddAccount.setText("");
                break;
            case R.id.btn_common:
                addMethod();
                break;
        }
    }

    /**
     * Reads the four inputs, checks the visible ones, then chains method_add and method_check, and
     * moves on only if both return state 200.
     */
    private void addMethod() {

        bankName = etBankName.getText().toString();
        bankAddr = etBankAddr.getText().toString();
        name = etAddName.getText().toString();
        // Commas are stripped from the account, so "6222,0000,1111" is sent as "622200001111".
        account = etAddAccount.getText().toString().replace(",", "");
        // The checks run in this order: bank name, bank address, name, account. Only the first
        // failure is reported. Hidden rows are skipped, so for alipay the empty bank fields are
        // posted as "".
        if (rlBankName.getVisibility() == View.VISIBLE && bankName.length() == 0) {
            ToastUtil.show(this, "请输入银行名称");
            etAddName.requestFocus();
        } else if (rlBankAddr.getVisibility() == View.VISIBLE && bankAddr.length() == 0) {
            ToastUtil.show(this, "请输入开户行");
            etAddName.requestFocus();
        } else if (rlName.getVisibility() == View.VISIBLE && name.length() == 0) {
            ToastUtil.show(this, "请输入姓名");
            etAddName.requestFocus();
        } else if (rlAccount.getVisibility() == View.VISIBLE && account.length() == 0) {
            ToastUtil.show(this, "请输入账号");
            etAddAccount.requestFocus();
        } else {
            SharedPreferences sp = getSharedPreferences("jf_login", MODE_PRIVATE);
            String key = sp.getString("key", null);
            // These reads repeat the ones above with the same transformation, so they yield the
            // same values.
            name = etAddName.getText().toString();
            account = etAddAccount.getText().toString().replace(",", "");

            LogUtil.e("参数--------------", mCode + "--" + name + "--" + account);

            OkHttpUtils.post()
                    .url("https://www.app.example/mobile/index.php?act=member_withdraw&op=method_add")
                    .addParams("bank", bankName)
                    .addParams("key", key)
                    .addParams("code", mCode)
                    .addParams("is_default", "0")
                    .addParams("name", name)
                    .addParams("no", account)
                    .addParams("position", bankAddr)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            parseResponse(response, id);
                        }

                        public void parseResponse(String json, int id) {
                            Log.e("response===============", json + "");
                            Gson gson = new Gson();
                            // The parsed bean is kept in a field and read again in the else branch
                            // for its msg.
                            bean = gson.fromJson(json, MethodAddBean.class);
                            // addState and methodId are set only in this handler. The method_check
                            // request below reads them.
                            addState = bean.getState();
                            Log.e("state2=====", addState + "");

                            // method_check is sent only while addState holds 200, and it uses methodId as "meid".
                            if (addState == 200) {
                                methodId = bean.getData().getMethod_id();
                                Log.e("methodId=====", methodId);
                                Log.e("state2", addState + "");
                                OkHttpUtils.post()
                                        .url("https://www.app.example/mobile/index.php?act=member_withdraw&op=method_check")
                                        .addParams("key", key)
                                        .addParams("meid", methodId)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {

                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                parseResponse(response, id);
                                            }

                                            /**
                                             * 获取添加的提现方式的信息
                                             */
                                            public void parseResponse(String json, int id) {
                                                Gson gson = new Gson();
                                                MethodCheckBean methodCheckBean = gson.fromJson(json, MethodCheckBean.class);
                                                checkState = methodCheckBean.getState();
                                                // On success, the title, name and number are taken
                                                // from method_info; any other state shows the
                                                // server's msg and stays on this screen.
                                                if (checkState == 200) {
                                                    myTitle = methodCheckBean.getData().getMethod_info().getTitle();
                                                    myName = methodCheckBean.getData().getMethod_info().getName();
                                                    myNumb = methodCheckBean.getData().getMethod_info().getNo();
                                                    // The extras carry the method that method_check read back.
                                                    // finish() removes this screen from the back stack.
                                                    Intent intent = new Intent(getActivity(), TakeMoneyActivity.class);
                                                    intent.putExtra("payTitle", myTitle);
                                                    intent.putExtra("mName", myName);
                                                    intent.putExtra("mAccount", myNumb);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    // On this path the method has already been added by
                                                    // method_add, although the screen stays open.
                                                    ToastUtil.show(getActivity(), methodCheckBean.getMsg().toString());
                                                }
                                            }
                                        });
                            } else {
                                // A method_add failure stops the chain, and method_check is never
                                // sent.
                                ToastUtil.show(getActivity(), bean.getMsg().toString());
                            }
                        }
                    });
        }

    }
}
