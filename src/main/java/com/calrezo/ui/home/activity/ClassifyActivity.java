/*
 * Shows the job categories from the server as tappable labels in a flow layout, next to a
 * free-text search box. initData requests the category list asynchronously. On state 200 it
 * inflates one TextView per category. Tapping a label copies its name into the input and opens
 * JobListActivity with that category's id as the "cid" extra. The search button instead opens
 * JobListActivity with the typed text as the "keywords" extra, so each launch from here carries
 * one of the two keys. The network callback reads flAllClassify and classifyEtInput, so it relies
 * on those fields already being bound.
 */
package com.calrezo.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.ClassifyActivityBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Description：搜索栏中的分类Activity
 */

public class ClassifyActivity extends BaseActivity {
    @BindView(R.id.classify_img_back)
    ImageView classifyImgBack;
    @BindView(R.id.classify_et_input)
    EditText classifyEtInput;
    @BindView(R.id.classify_tv_search)
    TextView classifyTvSearch;
    @BindView(R.id.fl_all_classify)
    FlowLayout flAllClassify;
    /**
     * Holds the last parsed response; state, jobClassList, tv_name and job_name are overwritten by
     * each response and each loop pass.
     */
    private ClassifyActivityBean classifyActivityBean;
    private List<ClassifyActivityBean.DataBean.JobClassBean> jobClassList;
    /**
     * Server status code; only 200 leads to labels being built.
     */
    private int state;
    private LayoutInflater mInflater;
    private TextView tv_name;
    private String job_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Created here because the response handler uses it to inflate every label.
        mInflater = LayoutInflater.from(this);
        String url="https://www.jobportal.example/mobile/index.php?act=job&op=get_category_list";
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        LogUtil.e("response", response);
                        Gson gson = new Gson();
                        classifyActivityBean = gson.fromJson(response,ClassifyActivityBean.class);
                        state = classifyActivityBean.getState();
                        // Any other state shows the server's msg instead of building labels.
                        if (state == 200) {
                            jobClassList = classifyActivityBean.getData().getJob_class();
                            for (int i = 0; i < jobClassList.size(); i++) {
                                // Passing the flow layout with attachToRoot false gives the label
                                // layout params suited to FlowLayout without adding it; addView
                                // below attaches it.
                                tv_name = (TextView) mInflater.inflate(R.layout.item_search_label,
                                        flAllClassify, false);
                                job_name = jobClassList.get(i).getSc_name().toString();
                                // cid and str are final locals, so each label's listener keeps its
                                // own category rather than the values last written to the shared
                                // fields.
                                final String cid=classifyActivityBean.getData().getJob_class().get(i).getSc_id();
                                tv_name.setText(job_name);
                                LogUtil.e("gangwei",jobClassList.get(i).getSc_name());
                                LogUtil.e("cid",cid);
                                final String str = tv_name.getText().toString();
                                tv_name.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Toast.makeText(ClassifyActivity.this, str, Toast.LENGTH_LONG)
                                                .show();
                                        // Only cid is put in the intent, so the opened list is
                                        // filtered by category; the text copied into the input is
                                        // just shown here.
                                        classifyEtInput.setText(str);
                                        //点击分类标签，传值到岗位列表Activity
                                        Intent intent = new Intent(getActivity(), JobListActivity.class);
                                        intent.putExtra("cid", cid);
                                        LogUtil.e("cid==",cid);
                                        LogUtil.e("keywords==",str);
                                        startActivity(intent);
                                    }
                                });
                                // Labels are added in the order the server lists the categories.
                                flAllClassify.addView(tv_name);
                            }
                        } else {
                            ToastUtil.showMessage(classifyActivityBean.getMsg());
                        }
                    }

                });
    }

    /**
     * Returns this activity, which serves as the Context for the intents and as the target of
     * finish.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * The view binder routes both ids to this method; the switch tells them apart by view id.
     */
    @OnClick({R.id.classify_img_back, R.id.classify_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.classify_img_back:
                getActivity().finish();
                break;
            case R.id.classify_tv_search:
                String keywords = classifyEtInput.getText().toString();
                // TextUtils.isEmpty treats null and "" alike; text made only of spaces still
                // passes and is sent as the keyword.
                if (!TextUtils.isEmpty(keywords)) {
                    Intent intent = new Intent(getActivity(), JobListActivity.class);
                    intent.putExtra("keywords", keywords);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
