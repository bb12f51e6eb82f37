/*
 * Shows a company profile fetched by company_id. onCreate sets the layout, binds the views with
 * ButterKnife and sets the title. initData requests the company detail, and the callback parses it
 * with Gson into CompanyBean. The callback then fills the logo, name, industry, address and a
 * rich-text description. Each view is written from the same parsed company_info object.
 */
package com.calrezo.ui.home.activity.jobdetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.CompanyBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.view.TitleWidget;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;

public class CompanyActivity extends BaseActivity {

    @BindView(R.id.company_img_team)
    ImageView companyImgTeam;
    @BindView(R.id.company_tv_name)
    TextView companyTvName;
    @BindView(R.id.company_tv_jinfo)
    TextView companyTvJinfo;
    @BindView(R.id.company_tv_adress)
    TextView companyTvAdress;
    @BindView(R.id.company_top_title)
    TitleWidget companyTopTitle;
    @BindView(R.id.company_rich_info)
    TextView companyRichInfo;
    private CompanyBean bean;
    private String company_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        companyTopTitle.setTitle("公司简介");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initData() {
        // The company_id extra is concatenated into the URL; a missing extra becomes the text
        // "null".
        company_id = getIntent().getStringExtra("company_id");
        OkHttpUtils.get()
                .url("https://www.server.example/mobile/index.php?act=company&op=get_company_detail&company_id="+company_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {}

                    @Override
                    public void onResponse(String response, int id) {
                        showCompany(response,id);
                    }

                    private void showCompany(String response, int id) {
                        Gson gson=new Gson();
                        // The callback has no null check; a response without data or company_info
                        // throws while reading fields.
                        bean = gson.fromJson(response, CompanyBean.class);
                        // Picasso shows defult_picture while the logo loads and again if loading
                        // fails.
                        Picasso.with(getActivity())
                                .load(bean.getData().getCompany_info().getCompany_logo())
                                .placeholder(R.drawable.defult_picture)
                                .error(R.drawable.defult_picture)
                                .into(companyImgTeam);
                        companyTvName.setText(bean.getData().getCompany_info().getCompany_name());
                        companyTvJinfo.setText("行业："+bean.getData().getCompany_info().getHangye_name());
                        companyTvAdress.setText("地址："+bean.getData().getCompany_info().getCompany_address());
                        //富文本现实公司详细信息
                        String info="<html><body>"+ bean.getData().getCompany_info().getCompany_description()+"</html></body>";
                        companyRichInfo.setMovementMethod(LinkMovementMethod.getInstance());
                        RichText.from(info).into(companyRichInfo);
                    }
                });


    }
}
