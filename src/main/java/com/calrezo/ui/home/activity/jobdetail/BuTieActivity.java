/*
 * Shows a company's allowance rules: a rich-text summary and an expandable list of allowance
 * entries. ButterKnife.bind fills the view fields after the layout is set. initData requests the
 * allowance list for the company_id passed in the intent. The response is first checked for a
 * "400" state, which closes the screen with a toast. Otherwise the response is parsed with Gson,
 * the summary HTML is rendered into butieTvInfo, and the list is handed to ButieExAdapter.
 */
package com.calrezo.ui.home.activity.jobdetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.CompanyBTBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.home.adapter.ButieAdapter;
import com.calrezo.ui.home.adapter.ButieExAdapter;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class BuTieActivity extends BaseActivity {


    @BindView(R.id.company_top_title_butie)
    TitleWidget companyTopTitleButie;
    @BindView(R.id.butie_tv_info)
    TextView butieTvInfo;
    @BindView(R.id.butie_lv)
    ListView butieLv;
    @BindView(R.id.butie_ex_lv)
    ExpandableListView butieExLv;
    private CompanyBTBean bean;
    private ButieAdapter adapter;
    private boolean isView=false;
    private String company_id;
    private List<CompanyBTBean.DataBean.CompanyAllowanceListBean> listbean;
    private ButieExAdapter exAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_butie);
        // Must follow setContentView, since binding looks up the views in the inflated layout.
        ButterKnife.bind(this);
        companyTopTitleButie.setTitle("补贴规则");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // The id is appended to the query string as is; a missing extra becomes the text "null".
        company_id = getIntent().getStringExtra("company_id");
        LogUtil.e("company_id",company_id);
        OkHttpUtils.get()
                .url("https://www.server.example/mobile/index.php?act=company&op=company_allowance_list&company_id=" + company_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {}
                    @Override
                    public void onResponse(String response, int id) {
                        showAllowance(response,id);
                    }
                    private void showAllowance(String response, int id) {
                        try {   //判断是否返回状态码400
                                JSONObject jsonObject=new JSONObject(response);
                                // A missing "state" key throws a JSONException, which is caught
                                // below. A "400" state finishes the activity instead of rendering.
                                if (jsonObject.getString("state").equals("400")) {
                                    ToastUtil.show("暂无数据");
                                    getActivity().finish();
                                } else {
                                    Gson gson=new Gson();
                                    LogUtil.e("response",response);
                                    bean = gson.fromJson(response, CompanyBTBean.class);
                                    // The allowance text is treated as HTML and wrapped in
                                    // html/body tags before RichText renders it.
                                    String info="<html><body>"+ bean.getData().getNew_allowance().getAllowance()+"</html></body>";
                                    // LinkMovementMethod lets links in the rendered text receive
                                    // taps.
                                    butieTvInfo.setMovementMethod(LinkMovementMethod.getInstance());
                                    RichText.from(info).into(butieTvInfo);
                                    listbean = bean.getData().getCompany_allowance_list();
                                    // The adapter is built from the parsed list and attached to
                                    // the expandable list.
                                    exAdapter = new ButieExAdapter(getActivity(),listbean);
                                    butieExLv.setAdapter(exAdapter);
                                    exAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                            }
                        }
              });
    }

    private void initView() {
        butieLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LinearLayout ll= (LinearLayout) butieLv.getChildAt(position);
                TextView tv_binfo= (TextView) ll.findViewById(R.id.item_tv_binfo);
                if (tv_binfo.getVisibility()==View.GONE){
                    tv_binfo.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }else if (tv_binfo.getVisibility()==View.VISIBLE){
                    tv_binfo.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


}
