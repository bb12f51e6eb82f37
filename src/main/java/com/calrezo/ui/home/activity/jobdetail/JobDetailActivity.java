/*
 * Shows one job's details and lets the user collect, share or sign up for it. initData reads the
 * job and company ids, a packet flag, a distance and a sign-up count from the launching intent;
 * getDetailinfo reads those fields, so they must be set before the first request. getDetailinfo
 * builds a GET query from them plus the stored login key. Its callback fills the views from one of
 * two bean types, chosen by whether a key exists. Clicks all go through onViewClicked: three tabs
 * switch which detail text is visible, while collect, share and join send a user without a key to
 * login. Joining opens a dialog whose submit posts the name and phone.
 */
package com.calrezo.ui.home.activity.jobdetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.AddCollectBean;
import com.calrezo.bean.JobDetailBean;
import com.calrezo.bean.NoJobDetailBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.person.activity.mypurse.MyPurseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 类描述:工作详情
 */

public class JobDetailActivity extends BaseActivity {
    @BindView(R.id.detail_top_title)
    TitleWidget detailTopTitle;
    @BindView(R.id.detail_img_top)
    ImageView detailImgTop;
    @BindView(R.id.detail_tv_job_name)
    TextView detailTvJobName;
    @BindView(R.id.detail_tv_job_time)
    TextView detailTvJobTime;
    @BindView(R.id.detail_txt_bmrs)
    TextView detailTxtBmrs;
    @BindView(R.id.detail_tv_job_money)
    TextView detailTvJobMoney;
    @BindView(R.id.detail_tv_job_sex)
    TextView detailTvJobSex;
    @BindView(R.id.detail_tv_job_year)
    TextView detailTvJobYear;
    @BindView(R.id.detail_tv_job_adress)
    TextView detailTvJobAdress;
    @BindView(R.id.detail_tv_job_far)
    TextView detailTvJobFar;
    @BindView(R.id.detail_ll_job_butie)
    LinearLayout detailLlJobButie;
    @BindView(R.id.detail_tv_job_sex_money)
    TextView detailTvJobSexMoney;
    @BindView(R.id.detail_tv_job_tip)
    TextView detailTvJobTip;
    @BindView(R.id.detail_tv_job_djs)
    TextView detailTvJobDjs;
    @BindView(R.id.detail_tv_company_name)
    TextView detailTvCompanyName;
    @BindView(R.id.detail_ll_company)
    LinearLayout detailLlCompany;
    @BindView(R.id.detail_tv_collect)
    TextView detailTvCollect;
    @BindView(R.id.detail_ll_collect)
    LinearLayout detailLlCollect;
    @BindView(R.id.detail_tv_friend)
    TextView detailTvFriend;
    @BindView(R.id.detail_tv_join)
    TextView detailTvJoin;
    @BindView(R.id.detail_tx_defult)
    TextView detailTxDefult;
    @BindView(R.id.detail_tx_two)
    TextView detailTxTwo;
    @BindView(R.id.detail_tx_three)
    TextView detailTxThree;
    @BindView(R.id.detail_fragment)
    FrameLayout detailFragment;
    @BindView(R.id.detail_tv_fldy)
    TextView detailTvFldy;
    @BindView(R.id.detail_tv_ssap)
    TextView detailTvSsap;
    @BindView(R.id.detail_tv_condition)
    TextView detailTvCondition;
    @BindView(R.id.detail_tv_workspce)
    TextView detailTvWorkspce;
    @BindView(R.id.detail_ll_fldy)
    LinearLayout detailLlFldy;
    @BindView(R.id.detail_img_collect)
    ImageView detailImgCollect;
    /**
     * company_id, job_id, jl_num and bmrs_num come only from the intent in initData. Either may be
     * absent, and the display code hides the matching view when it is empty.
     */
    private String company_id;
    private String job_id;
    private String jl_num;
    /**
     * Parsed response for the path without a login key. mainbean below holds the response for the
     * path with a key.
     */
    private NoJobDetailBean bean;
    /**
     * Local mirror of the favourite state. It is set from each detail response and flipped at once
     * on each collect click.
     */
    private boolean isCollect;
    /**
     * Null until the first detail response. showJoin checks it before reading member data.
     */
    private JobDetailBean mainbean;
    /**
     * Holds whichever of the join dialog and the showRedPacket dialog was created last.
     * commitResponse dismisses whatever this holds.
     */
    private Dialog dialog;
    private TextView pop_edit_jname;
    private TextView pop_edit_jphone;
    private TextView pop_tv_argee;
    private View inflate;
    private ImageView join_back;
    private String bmrs_num;
    private int packet;
    /**
     * Apart from being a view, a non-null value marks that showRedPacket has already run for this
     * activity instance.
     */
    private LinearLayout dia_ll_ll;
    private TextView dia_tv_name;
    private ImageView dia_img_head;
    private String job_name;
    /**
     * Set at the start of every getDetailinfo call. The share button reads the value from the
     * latest call.
     */
    private String share_url;
    private int position;
    UMImage image;
    private UMShareListener umShareListener;

    /**
     * ButterKnife.bind must come before getDetailinfo, because the response callback writes into
     * the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_main);
        ButterKnife.bind(this);
        detailTopTitle.setTitle("工作详情");
        // onResume also calls getDetailinfo, so a fresh start sends two detail requests, and
        // whichever response comes last sets the views.
        getDetailinfo();
    }

    /**
     * Accepts two launch shapes. An intent with "job_id" uses the "job_id" and "company_id" extras
     * and sets packet to 0. One without it falls back to "id" and "cid" and sets packet to 1.
     * packet is sent to the server and, on the path with a key, decides whether showRedPacket
     * runs.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (StringUtil.isEmpty(intent.getStringExtra("job_id"))) {

            job_id = intent.getStringExtra("id");
            company_id = intent.getStringExtra("cid");
            packet = 1;
        } else {
            job_id = intent.getStringExtra("job_id");
            company_id = intent.getStringExtra("company_id");
            packet = 0;
        }
        jl_num = intent.getStringExtra("jl_num");
        bmrs_num = intent.getStringExtra("bmrs_num");
    }

    /**
     * Returns this activity, which the methods below use as their Context.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * The login key is read on every click, so a login done in another screen applies here without
     * recreating the activity.
     */
    @OnClick({R.id.detail_ll_job_butie, R.id.detail_ll_company, R.id.detail_ll_collect, R.id.detail_tv_join, R.id.detail_tx_two
            , R.id.detail_tx_defult, R.id.detail_tv_friend, R.id.detail_tx_three})
    public void onViewClicked(View view) {
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        switch (view.getId()) {
            case R.id.detail_ll_job_butie:
                Intent intent = new Intent(getActivity(), BuTieActivity.class);
                intent.putExtra("company_id", company_id);
                LogUtil.e("company_id", company_id);
                startActivity(intent);
                break;
            // Tabs: each tab shows exactly one of detailLlFldy, detailTvCondition and
            // detailTvWorkspce, colours itself blue and sets the other two tabs to select_color.
            case R.id.detail_tx_defult:
                detailLlFldy.setVisibility(View.VISIBLE);
                detailTvCondition.setVisibility(View.GONE);
                detailTvWorkspce.setVisibility(View.GONE);
                detailTxDefult.setTextColor(detailTxDefult.getResources().getColor(R.color.blue));
                detailTxTwo.setTextColor(detailTxTwo.getResources().getColor(R.color.select_color));
                detailTxThree.setTextColor(detailTxThree.getResources().getColor(R.color.select_color));
                break;
            case R.id.detail_tx_two:
                detailLlFldy.setVisibility(View.GONE);
                detailTvCondition.setVisibility(View.VISIBLE);
                detailTvWorkspce.setVisibility(View.GONE);
                detailTxDefult.setTextColor(detailTxDefult.getResources().getColor(R.color.select_color));
                detailTxTwo.setTextColor(detailTxTwo.getResources().getColor(R.color.blue));
                detailTxThree.setTextColor(detailTxThree.getResources().getColor(R.color.select_color));
                break;
            case R.id.detail_tx_three:
                detailLlFldy.setVisibility(View.GONE);
                detailTvCondition.setVisibility(View.GONE);
                detailTvWorkspce.setVisibility(View.VISIBLE);
                detailTxDefult.setTextColor(detailTxDefult.getResources().getColor(R.color.select_color));
                detailTxTwo.setTextColor(detailTxTwo.getResources().getColor(R.color.select_color));
                detailTxThree.setTextColor(detailTxThree.getResources().getColor(R.color.blue));
                break;
            // The icon and isCollect change at once, before the server replies. The label text is
            // only changed in the favoritesAdd and favoritesDelete response callbacks.
            case R.id.detail_ll_collect:
                if (StringUtil.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The else-if repeats the opposite test, so exactly one of add or delete runs
                    // per click.
                    if (!isCollect) {
                        favoritesAdd();
                        detailImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.shoucang));
                        isCollect = true;
                    } else if (isCollect) {
                        favoritesDelete();
                        detailImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.shoucang1));
                        isCollect = false;
                    }
                }
                break;
            case R.id.detail_ll_company:
                intent = new Intent(getActivity(), CompanyActivity.class);
                intent.putExtra("company_id", company_id);
                startActivity(intent);
                break;
            // Share uses the job name text for both title and description, with the bundled lw_job
            // image as thumbnail. The panel lists the two WEIXIN targets, and the link is the
            // share_url set by the last getDetailinfo.
            case R.id.detail_tv_friend:
                if (StringUtil.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    image = new UMImage(getActivity(), R.mipmap.lw_job);
                    UMWeb web = new UMWeb(share_url);
                    web.setTitle(detailTvJobName.getText().toString().trim());
                    web.setDescription(detailTvJobName.getText().toString().trim());
                    web.setThumb(image);
                    new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN).setCallback(umShareListener).open();

                }
                break;
            // Signing up needs a login key. Without one the user goes to login instead of the join
            // dialog.
            case R.id.detail_tv_join:
                if (StringUtil.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    showJoin();
                }
                break;
        }
    }

    /**
     * Example: with company_id "5", job_id "12", packet 0 and no key, the query is
     * "act=job&op=get_job_detail&key=&company_id=5&job_id=12&packet=0". The share link then uses
     * "jcid". With a key, the key is put after "key=" and the share link uses "cid" instead.
     */
    private void getDetailinfo() {
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        String url;
        if (StringUtil.isEmpty(key)) {
            url = "act=job&op=get_job_detail&key=" + "&company_id=" + company_id + "&job_id=" + job_id + "&packet=" + packet;
            share_url = "http://www.jobsite.example/wap/tmpl/job_detail.html?id=" + job_id + "&jcid=" + company_id;
        } else {
            url = "act=job&op=get_job_detail&key=" + key + "&company_id=" + company_id +
                    "&job_id=" + job_id + "&packet=" + packet;
            share_url = "http://www.jobsite.example/wap/tmpl/job_detail.html?id=" + job_id + "&cid=" + company_id;
        }

        // the login key is left out of the log
        LogUtil.e("url", "act=job&op=get_job_detail&company_id=" + company_id + "&job_id=" + job_id + "&packet=" + packet);
        OkHttpUtils
                .get()
                .url("https://www.jobsite.example/mobile/index.php?" + url)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the views keep whatever the last successful
                    // response put there.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showDetailResponse(response, id);
                    }

                    // key is the value captured when the request was built, so the bean type used
                    // for parsing matches the query that was actually sent.
                    public void showDetailResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Both beans are replaced on every response, so data from an earlier load
                        // never mixes with the new one.
                        bean = new NoJobDetailBean();
                        mainbean = new JobDetailBean();
                        if (StringUtil.isEmpty(key)) {
                            bean = gson.fromJson(response, NoJobDetailBean.class);
                            if (bean.getData() == null) {// a refusal (no such job) has no data
                                return;
                            }
                            // Picasso loads the top image asynchronously into detailImgTop.
                            Picasso.with(getActivity()).load(bean.getData().getJob_info().getJob_thumb())
                                    .into(detailImgTop);
                            detailTvJobName.setText(bean.getData().getJob_info().getJob_name());
                            detailTvJobTime.setText(bean.getData().getJob_info().getAdd_time());
                            detailTvJobMoney.setText(bean.getData().getJob_info().getJob_minsalary() + "—" +
                                    bean.getData().getJob_info().getJob_maxsalary() + "元/月");
                            detailTvJobSex.setText("性别要求：" + bean.getData().getJob_info().getJob_sex());
                            detailTvJobYear.setText("年龄限制：" + bean.getData().getJob_info().getJob_minage() +
                                    "—" + bean.getData().getJob_info().getJob_maxage() + "岁");
                            detailTvJobAdress.setText("工作地点：" + bean.getData().getJob_info().getJob_address());

                            // On this path the sign-up count comes from the intent extra, not from
                            // the response. The view is hidden when the count is empty or when
                            // setting it throws.
                            try {
                                if (StringUtil.isEmpty(bmrs_num)) {
                                    detailTxtBmrs.setVisibility(View.GONE);
                                } else {
                                    detailTxtBmrs.setText("已经有" + bmrs_num + "位小伙伴报名该职位啦");
                                }

                            } catch (Exception e) {
                                detailTxtBmrs.setVisibility(View.GONE);
                            }
                            // jl_num is shown as a lower bound, e.g. "3" is displayed as ">3km".
                            // An empty value hides the view.
                            if (StringUtil.isEmpty(jl_num)) {
                                detailTvJobFar.setVisibility(View.GONE);
                            } else {
                                detailTvJobFar.setText(">" + jl_num + "km");
                            }
                            detailTvCompanyName.setText(bean.getData().getJob_info().getCompany_name());
                            // An empty allowance hides the tip. Otherwise plain text is set first
                            // and then replaced by RichText's rendering of the HTML-wrapped value,
                            // with LinkMovementMethod making its links clickable.
                            if (StringUtil.isEmpty(bean.getData().getJob_info().getCompany_allowance())) {
                                detailTvJobTip.setVisibility(View.GONE);
                            } else {
                                detailTvJobTip.setText(bean.getData().getJob_info().getCompany_allowance());
                                String allowanceHtml = "<html><body>" + bean.getData().getJob_info().getCompany_allowance() + "</html></body>";
                                detailTvJobTip.setMovementMethod(LinkMovementMethod.getInstance());
                                RichText.from(allowanceHtml)
                                        .into(detailTvJobTip);
                            }

                            // This block and the three after it follow one pattern: wrap the
                            // server field in html/body tags, make links clickable and let
                            // RichText render it into its view.
                            String salaryHtml = "<html><body>" + bean.getData().getJob_info().getJob_xinzi() + "</html></body>";
                            detailTvFldy.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(salaryHtml)
                                    .into(detailTvFldy);

                            String lodgingHtml = "<html><body>" + bean.getData().getJob_info().getJob_shisu() + "</html></body>";
                            detailTvSsap.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(lodgingHtml)
                                    .into(detailTvSsap);

                            String conditionHtml = "<html><body>" + bean.getData().getJob_info().getJob_tiaojian() + "</html></body>";
                            detailTvCondition.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(conditionHtml)
                                    .into(detailTvCondition);

                            String environmentHtml = "<html><body>" + bean.getData().getJob_info().getJob_huanjing() + "</html></body>";
                            detailTvWorkspce.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(environmentHtml)
                                    .into(detailTvWorkspce);
                            // The server's favourite flag overrides any local toggles made since
                            // the last load.
                            isCollect = bean.getData().getJob_info().isIs_favorate();
                            if (!isCollect) {
                                detailTvCollect.setText("收藏");
                                detailImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.shoucang1));
                            } else {
                                detailTvCollect.setText("已收藏");
                                detailImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.shoucang));
                            }
                        } else {
                            // The path with a key differs from the one above: the sign-up count
                            // comes from the response's job_apply, the allowance is hidden only if
                            // setting it throws, and showRedPacket may run.
                            mainbean = gson.fromJson(response, JobDetailBean.class);
                            if (mainbean.getData() == null) {// a refusal (no such job) has no data
                                return;
                            }
                            Log.e("job_apply", "" + mainbean.getData().getJob_info().getJob_apply());
                            Picasso.with(getActivity()).load(mainbean.getData().getJob_info().getJob_thumb())
                                    .into(detailImgTop);
                            detailTvJobName.setText(mainbean.getData().getJob_info().getJob_name());
                            detailTvJobTime.setText(mainbean.getData().getJob_info().getAdd_time());
                            detailTvJobMoney.setText(mainbean.getData().getJob_info().getJob_minsalary() + "—" +
                                    mainbean.getData().getJob_info().getJob_maxsalary() + "元/月");
                            detailTvJobSex.setText("性别要求：" + mainbean.getData().getJob_info().getJob_sex());
                            detailTvJobYear.setText("年龄限制：" + mainbean.getData().getJob_info().getJob_minage() +
                                    "—" + mainbean.getData().getJob_info().getJob_maxage() + "岁");
                            detailTvJobAdress.setText("工作地点：" + mainbean.getData().getJob_info().getJob_address());
                            detailTxtBmrs.setText("已经有" + mainbean.getData().getJob_info().getJob_apply() + "位小伙伴报名该职位啦");
                            if (StringUtil.isEmpty(jl_num)) {
                                detailTvJobFar.setVisibility(View.GONE);
                            } else {
                                detailTvJobFar.setText(">" + jl_num + "km");
                            }

                            detailTvCompanyName.setText(mainbean.getData().getJob_info().getCompany_name());
                            // There is no empty check here. The view is hidden only when an
                            // exception is thrown while setting or rendering the allowance.
                            try {
                                detailTvJobTip.setText(mainbean.getData().getJob_info().getCompany_allowance());
                                String allowanceHtml = "<html><body>" + mainbean.getData().getJob_info().getCompany_allowance() + "</html></body>";
                                detailTvJobTip.setMovementMethod(LinkMovementMethod.getInstance());
                                RichText.from(allowanceHtml)
                                        .into(detailTvJobTip);
                            } catch (Exception e) {
                                detailTvJobTip.setVisibility(View.GONE);
                            }

                            String salaryHtml = "<html><body>" + mainbean.getData().getJob_info().getJob_xinzi() + "</html></body>";
                            detailTvFldy.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(salaryHtml)
                                    .into(detailTvFldy);

                            String lodgingHtml = "<html><body>" + mainbean.getData().getJob_info().getJob_shisu() + "</html></body>";
                            detailTvSsap.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(lodgingHtml)
                                    .into(detailTvSsap);

                            String conditionHtml = "<html><body>" + mainbean.getData().getJob_info().getJob_tiaojian() + "</html></body>";
                            detailTvCondition.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(conditionHtml)
                                    .into(detailTvCondition);

                            String environmentHtml = "<html><body>" + mainbean.getData().getJob_info().getJob_huanjing() + "</html></body>";
                            detailTvWorkspce.setMovementMethod(LinkMovementMethod.getInstance());
                            RichText.from(environmentHtml)
                                    .into(detailTvWorkspce);
                            isCollect = mainbean.getData().getJob_info().isIs_favorate();
                            if (!isCollect) {
                                detailTvCollect.setText("收藏");
                                detailImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.shoucang1));
                            } else {
                                detailTvCollect.setText("已收藏");
                                detailImgCollect.setImageDrawable(getResources().getDrawable(R.drawable.shoucang));
                            }
                            // Every load (onCreate, each onResume) gets here; the red packet's
                            // dialog (whose view dia_ll_ll is) is made once.
                            if (packet == 1 && dia_ll_ll == null) {
                                // Only reached on the path with a key after the data null check,
                                // so the mainbean data that showRedPacket reads is present.
                                showRedPacket();
                            }
                        }
                    }
                });

    }

    /*//删除职位收藏
    * job_id	职位id
    * */
    private void favoritesDelete() {
        // Only called from the collect branch after the key has been found non-empty, so the
        // posted key is the stored login key.
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/mobile/index.php?act=member_favorites_job&op=favorites_del")
                .addParams("key", key)
                .addParams("job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    // A failed request is ignored, so the icon and isCollect stay at the value set
                    // by the click.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        deleteFavoriteResponse(response, id);
                    }

                    // The label is reset whatever the server says, and the server's msg is shown
                    // as a toast.
                    public void deleteFavoriteResponse(String response, int id) {
                        Gson gson = new Gson();
                        detailTvCollect.setText("收藏");
                        AddCollectBean bean = gson.fromJson(response, AddCollectBean.class);
                        ToastUtil.show(bean.getMsg());
                    }
                });

    }

    /*
    //职位收藏
       job_id	职位id
    */
    private void favoritesAdd() {
        // Same request shape as favoritesDelete, sent to the add operation.
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/mobile/index.php?act=member_favorites_job&op=favorites_add")
                .addParams("key", key)
                .addParams("job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        addFavoriteResponse(response, id);
                    }

                    // The label switches to the collected text on any parsed response. The
                    // response is logged before parsing.
                    public void addFavoriteResponse(String response, int id) {
                        Gson gson = new Gson();
                        LogUtil.e("response", response);
                        detailTvCollect.setText("已收藏");
                        AddCollectBean bean = gson.fromJson(response, AddCollectBean.class);
                        ToastUtil.show(bean.getMsg());
                    }
                });
    }

    /**
     * A new dialog and view are built on each call, replacing the fields from any earlier dialog.
     */
    private void showJoin() {
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_detail_join, null);

        pop_edit_jname = (TextView) inflate.findViewById(R.id.pop_edit_jname);
        pop_edit_jphone = (EditText) inflate.findViewById(R.id.pop_edit_jphone);
        pop_tv_argee = (TextView) inflate.findViewById(R.id.pop_tv_argee);
        join_back = (ImageView) inflate.findViewById(R.id.join_back);
        // With the dialog set as not cancelable, this back icon and a successful submit are the
        // ways to close it.
        join_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        // The member's name and phone are filled in once the detail has arrived with them.
        if (!StringUtil.isEmpty(key) && mainbean != null && mainbean.getData() != null) {
            pop_edit_jname.setText(mainbean.getData().getMember_info().getMember_name());
            pop_edit_jphone.setText(mainbean.getData().getMember_info().getMember_mobile());
        }
        // key is captured when the dialog opens, so logging in or out while it is open does not
        // change the branch taken.
        pop_tv_argee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(key)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);

                } else {
                    // Name is checked before phone, so with both empty only the name warning is
                    // shown.
                    if (StringUtil.isEmpty(pop_edit_jname.getText().toString().trim())) {
                        ToastUtil.show("姓名不能为空");
                    } else if (StringUtil.isEmpty(pop_edit_jphone.getText().toString().trim())) {
                        ToastUtil.show("手机号不能为空");
                    } else {
                        // The trimmed values are posted, so leading or trailing spaces never reach
                        // the server.
                        onCommit(pop_edit_jname.getText().toString().trim(),pop_edit_jphone.getText().toString().trim(),key);
                    }
                }
            }
        });
        dialog.setContentView(inflate);
        // Back key and outside taps do not close the sign-up dialog.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions wrap content, so the dialog takes the size of the inflated layout,
        // centred by the gravity set above.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    //报名接口
    /*
    *company_id	企业id
    job_id	职位id
    key	用户登录标识
    name	姓名
    phone	手机号
    */
    private void onCommit(String name, String phone, String key) {
        // Sends all five parameters as a form POST. company_id and job_id are the values read in
        // initData.
        OkHttpUtils
                .post()
                .url("https://www.jobsite.example/mobile/index.php?act=job_sign&op=submit")
                .addParams("company_id", company_id)
                .addParams("job_id", job_id)
                .addParams("key", key)
                .addParams("name", name)
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        commitResponse(response, id);
                    }

                    // The msg toast is shown whatever the outcome. Only a state of the string
                    // "200" closes the dialog. Unparsable JSON or a missing field is caught and
                    // ignored, leaving the dialog open.
                    public void commitResponse(String response, int id) {
                        LogUtil.e("response", response);
                        try {
                            JSONObject object = new JSONObject(response);
                            ToastUtil.show(object.getString("msg"));
                            if (object.getString("state").equals("200")) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * Precondition: mainbean has data, since web_name and web_logo are read without checks.
     * Setting dia_ll_ll here stops the caller from showing this dialog again.
     */
    private void showRedPacket() {
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_detail_redpacage, null);
        dia_ll_ll = (LinearLayout) inflate.findViewById(R.id.dia_ll_ll);
        dia_tv_name = (TextView) inflate.findViewById(R.id.dia_tv_name);
        dia_img_head = (ImageView) inflate.findViewById(R.id.dia_img_head);
        dia_tv_name.setText(mainbean.getData().getJob_info().getWeb_name());
        // touxiang is shown while the logo loads and if it fails to load.
        Picasso.with(getActivity()).load(mainbean.getData().getJob_info().getWeb_logo()).placeholder(R.drawable.touxiang).error(R.drawable.touxiang).into(dia_img_head);
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);
        // Tapping the content opens MyPurseActivity and finishes this activity, so back does not
        // return here.
        dia_ll_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPurseActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

        dialog.setContentView(inflate);
        // Unlike the sign-up dialog, this one can be closed with the back key.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up a login done in LoginActivity, so the next response
        // may take the path with a key and refresh the favourite state.
        getDetailinfo();
    }
}
