/*
 * Shows an employment-subsidy screen, with an amount in a text view and a list of records below
 * it. After onCreate binds the views, initData sends two independent GET requests, one for the
 * amount and one for the records. Each request carries the login key stored in the jf_login
 * preferences. Each callback parses the JSON with Gson, treats state 200 as success and otherwise
 * shows the server's msg as a toast. Each reply writes only its own fields and views, so the two
 * may arrive in either order.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.EmploymentSubsidiesListBean;
import com.calrezo.bean.EmploymentSubsidiesMoneyBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.person.adapter.EmploymentSubsidiesAdapter;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.PullToRefreshView;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class EmploymentSubsidiesActivity extends BaseActivity {

    @BindView(R.id.title_subsidies)
    TitleWidget titleSubsidies;
    @BindView(R.id.tv_get_reward)
    TextView tvGetReward;
    @BindView(R.id.lv_subsidies)
    ListView lvSubsidies;
    @BindView(R.id.ptrv_refresh)
    PullToRefreshView ptrvRefresh;


    /**
     * Holds the last parsed amount reply; moneyState and listState keep the state codes of the
     * latest replies.
     */
    private EmploymentSubsidiesMoneyBean showMoneyBean;
    private int moneyState;
    private int listState;
    private List<EmploymentSubsidiesListBean.DataBean.RecordListBean> recordList;
    private EmploymentSubsidiesAdapter adapter;
    private int pageTotal;

    /**
     * curpage is never changed in this class, so getList always asks for page 1, with page giving
     * 10 records per page.
     */
    private int curpage = 1;
    private int page = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employment_subsidies);
        // Binding must come after setContentView, since the binder looks up views in the inflated
        // layout, and before titleSubsidies is used.
        ButterKnife.bind(this);

        titleSubsidies.setTitle("就业补贴");



    }

    @Override
    protected void initData() {

        getMoney();
        getList();


    }

    private void getMoney() {

        SharedPreferences user = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = user.getString("key", null);

        String url = "https://www.shop.example/mobile/index.php?act=member_allowance&key=" + key;

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }


            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                showMoneyBean = gson.fromJson(response, EmploymentSubsidiesMoneyBean.class);
                moneyState = showMoneyBean.getState();
                // State 200 is the success code: a reply with state 200 puts data's money into
                // tvGetReward, and any other state shows msg instead.
                if (moneyState == 200) {
                    tvGetReward.setText(showMoneyBean.getData().getMoney());
                } else {
                    ToastUtil.show(getActivity(), showMoneyBean.getMsg().toString());
                }
            }
        });

    }

    private void getList() {
        SharedPreferences user = getSharedPreferences("jf_login", MODE_PRIVATE);
        String key = user.getString("key", null);

        // page is the page size and curpage the page number, so this request asks for page 1 of 10
        // records.
        String url = "https://www.shop.example/mobile/index.php?act=member_allowance&op=commission_list&page=" + page
                + "&curpage=" + curpage + "&key=" + key;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            public void parseResponse(String response, int id) {
                Gson gson = new Gson();
                EmploymentSubsidiesListBean bean = gson.fromJson(response, EmploymentSubsidiesListBean.class);
                listState = bean.getState();
                if (listState == 200) {
                    recordList = bean.getData().getRecord_list();
                    pageTotal = bean.getData().getPage_total();
                    // An empty page leaves the list view and any adapter it already has untouched.
                    if (recordList.size() != 0) {
                        // On the first page a new adapter is built over the fetched list and
                        // attached to the list view.
                        if (curpage == 1) {
                            adapter = new EmploymentSubsidiesAdapter(EmploymentSubsidiesActivity.this, recordList);
                            lvSubsidies.setAdapter(adapter);
                        } else {
                            recordList.addAll(bean.getData().getRecord_list());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), bean.getMsg().toString());
                }

            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
