/*
 * Shows a list of withdrawal types fetched from the server and returns the one the user picks to
 * the caller. initData posts the stored login key, parses the JSON reply into bean, and installs
 * an AccountTypeAdapter over its withdraw list only when state is 200. A row tap marks the
 * position on the adapter and reads name and code from bean at that position. It then sets them as
 * RESULT_OK extras under payTitle and mCode and finishes. The click handler depends on bean and
 * adapter being set, which holds because rows exist only after that parse.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.AccountTypeBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 选择类型
 */
public class AccountTypeActivity extends BaseActivity {


    @BindView(R.id.title_account_type)
    TitleWidget titleAccountType;
    @BindView(R.id.lv_select_type)
    ListView lvSelectType;
    /**
     * This is the same list object as bean's withdraw list, so adapter rows and click lookups
     * through bean share one indexing.
     */
    private List<AccountTypeBean.DataBean.WithdrawListBean> list;
    private TextView tv_type;
    private String payTitle;

    /**
     * 选择结算类型适配器
     */
    private AccountTypeAdapter adapter;

    /**
     * Parsed server reply, kept so the click handler can look up name and code by row position.
     */
    private AccountTypeBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_type);
        // Binding must come before setTitle and the listener below, since both use the bound
        // fields, which are null until then.
        ButterKnife.bind(this);
        titleAccountType.setTitle("类型");
        lvSelectType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();
                //传输类型的标题
                String payTitle = bean.getData().getWithdraw_list().get(position).getName();
                String mCode = bean.getData().getWithdraw_list().get(position).getCode();
                Intent intent = new Intent();
                intent.putExtra("payTitle",payTitle);
                intent.putExtra("mCode",mCode);
                // The caller reads the result Intent by the keys payTitle and mCode, so these
                // strings must match there.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        SharedPreferences jf_loginSP = getSharedPreferences("jf_login", MODE_PRIVATE);
        // This is null when no key has been saved in the jf_login preferences.
        String key = jf_loginSP.getString("key", null);
        //获取结算类型的数据
        OkHttpUtils
                .post()
                .url("https://www.shop.example/mobile/index.php?act=member_withdraw&op=withdraw_enabled")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int id) {

                        LogUtil.e("response=======", response);
                        Gson gson = new Gson();
                        // Gson returns null for an empty response body, which the null check below
                        // covers.
                        bean = gson.fromJson(response, AccountTypeBean.class);

                        // The adapter is only installed after a state-200 parse; until then the
                        // list has no rows.
                        if (bean != null && bean.getState() == 200) {
                            list =bean.getData().getWithdraw_list();
                            LogUtil.e("list=======", list + "");
                            adapter = new AccountTypeAdapter(AccountTypeActivity.this, list);
                            lvSelectType.setAdapter(adapter);
                        }
                    }

                });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 选择结算类型
     */
    class AccountTypeAdapter extends BaseAdapter {

        private Context context;
        private List<AccountTypeBean.DataBean.WithdrawListBean> listBean;
        /**
         * Holds the row last tapped, as set from the click handler. It stays zero until a tap.
         */
        private int mCurrentPos;

        public AccountTypeAdapter(Context context, List<AccountTypeBean.DataBean.WithdrawListBean> listBean) {
            this.context = context;
            this.listBean = listBean;
        }

        public void setCurrentPosition(int currentPos) {
            mCurrentPos = currentPos;
        }

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position, because rows come directly from the list in
            // order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Fresh rows are inflated and their text view is cached in a ViewHolder tag. Recycled
            // rows reuse that holder, which avoids a second findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_account_type, null);
                holder = new ViewHolder();
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AccountTypeBean.DataBean.WithdrawListBean bean = listBean.get(position);
            // Each row shows only the type's name, and the code is left for the click handler to
            // read.
            payTitle = bean.getName();
            holder.typeText.setText(payTitle);
            return convertView;

        }

        class ViewHolder {

            TextView typeText;

        }
    }
}
