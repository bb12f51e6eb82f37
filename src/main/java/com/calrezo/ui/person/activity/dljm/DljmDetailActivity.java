/*
 * Shows the user's agent application: each onResume fetches it with the key saved in the
 * "jf_login" preferences and fills name, mobile, area, date and state texts from the parsed
 * response. The status field decides whether the note row and the dldetail_tv_agree text are
 * shown, and a click on that text opens DljmSqActivity.
 */
package com.calrezo.ui.person.activity.dljm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.DljmDetaieBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 代理加盟申请详情
 */
public class DljmDetailActivity extends BaseActivity {

    @BindView(R.id.djdetail_top_title)
    TitleWidget djdetailTopTitle;
    @BindView(R.id.dldetail_tv_name)
    TextView dldetailTvName;
    @BindView(R.id.dldetail_tv_phone)
    TextView dldetailTvPhone;
    @BindView(R.id.dldetail_tv_adree)
    TextView dldetailTvAdree;
    @BindView(R.id.dldetail_tv_time)
    TextView dldetailTvTime;
    @BindView(R.id.dldetail_tv_state)
    TextView dldetailTvState;
    @BindView(R.id.dldetail_tv_yy)
    TextView dldetailTvYy;
    @BindView(R.id.dldetail_tv_agree)
    TextView dldetailTvAgree;
    @BindView(R.id.dldetail_ll_yy)
    LinearLayout dldetailLlYy;

    /**
     * Holds the last parsed response, replaced on every fetch.
     */
    private DljmDetaieBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_dljm_detail);
        ButterKnife.bind(this);
        // The title is set once here; the detail texts are filled only when a response arrives.
        djdetailTopTitle.setTitle("申请信息");
    }

    @Override
    protected void initData() {
        getInfo();
    }

    private void getInfo() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // A missing key gives null, which concatenation writes into the URL as "null".
        String key = sharedPreferences.getString("key", null);
        OkHttpUtils.get().url("https://www.agentshop.example/mobile/index.php?act=" +
                "member_agent&op=get_apply_info&key=" + key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseDetail(response, id);
            }

            public void parseDetail(String response, int id) {
                Log.e("response",response);
                Gson gson = new Gson();
                bean = gson.fromJson(response, DljmDetaieBean.class);
                dldetailTvName.setText(bean.getData().getAgent_info().getName());
                dldetailTvPhone.setText(bean.getData().getAgent_info().getMobile());
                dldetailTvAdree.setText(bean.getData().getAgent_info().getArea());
                dldetailTvTime.setText(bean.getData().getAgent_info().getAdddate());
                dldetailTvState.setText(bean.getData().getAgent_info().getState());
                // Status is compared as the string "2"; on a match the note row and the agree text
                // appear with the note filled in, and any other value hides both. A null status
                // would throw here, because equals is called on it.
                if (bean.getData().getAgent_info().getStatus().equals("2")){
                    dldetailLlYy.setVisibility(View.VISIBLE);
                    dldetailTvAgree.setVisibility(View.VISIBLE);
                    dldetailTvYy.setText(bean.getData().getAgent_info().getNote());
                }else {
                    dldetailLlYy.setVisibility(View.GONE);
                    dldetailTvAgree.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Opens DljmSqActivity without finishing this screen, so returning triggers onResume and a
     * fresh fetch.
     */
    @OnClick(R.id.dldetail_tv_agree)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(),DljmSqActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
