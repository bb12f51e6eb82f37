/*
 * Promotion screen that fetches the user's promotion image and offers to share a registration
 * link. initData calls getImageUrl, which posts the stored login key and loads the returned image
 * path into shareImgShare with Picasso. The share button runs shareApp, which builds a web share
 * of the registration page carrying the member_id intent extra. It opens the UMeng share panel
 * with WeChat Moments and WeChat as the only targets, and onActivityResult forwards results to
 * UMShareAPI.
 */
package com.calrezo.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.ShareBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的推广页面
 */

public class MyShareActivity extends BaseActivity {
    @BindView(R.id.myshare_back)
    ImageView myshareBack;
    @BindView(R.id.myshare_share)
    ImageView myshareShare;

    private String member_id;
    private ShareBean bean;
    private UMShareListener umShareListener;
    //显示二维码的imageVIew
    @BindView(R.id.share_img_share)
    ImageView shareImgShare;
    UMImage image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_fxshare);
        ButterKnife.bind(this);
    }

    private void shareApp() {
        Intent intent = getIntent();
        // A missing or empty member_id extra logs the problem, shows a toast and shares nothing.
        if (StringUtil.isEmpty(intent.getStringExtra("member_id"))) {
            Log.e("Imgpath()", "无分享信息");
            ToastUtil.showToast("无分享信息");
        } else {
                //分享到跳转注册页
                String url = "http://www.recruit.example/wap/tmpl/register.html?oid=" + intent.getStringExtra("member_id");
                // The thumbnail comes from an app mipmap resource rather than from the fetched
                // promotion image.
                image = new UMImage(getActivity(), R.mipmap.lw_job);
                //创建富文本分享的对象, 给出跳转的地址
                UMWeb web = new UMWeb(url);
                //设置标题
                web.setTitle("示例人才网");
                //设置描述
                web.setDescription("我的推广二维码");
                //设置缩略图
                web.setThumb(image);
                // The display list limits the panel to the two WeChat targets, and umShareListener
                // is passed as the result callback.
                new ShareAction(this).
                        withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener).open();
        }

    }

    private void getImageUrl() {
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils
                .post()
                .url("https://www.recruit.example/mobile/index.php?act=distributor_spread&op=spread_wap")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(response, ShareBean.class);
                        // The image loads only when the bean, its data and its imgpath are all
                        // present, so an incomplete response leaves the view as it was.
                        if (bean != null && bean.getData() != null && !StringUtil.isEmpty(bean.getData().getImgpath())) {
                            Picasso.with(getActivity())
                                    .load(bean.getData().getImgpath())
                                    .placeholder(R.drawable.defult_picture)
                                    .error(R.drawable.defult_picture)
                                    .into(shareImgShare);
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI so the share SDK sees the outcome of the screens it
        // launched.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        //发送网络请求,得到分享图片的url
        getImageUrl();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * One handler serves both views: back finishes the screen, and share starts shareApp.
     */
    @OnClick({R.id.myshare_back, R.id.myshare_share})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.myshare_back:
                getActivity().finish();
                break;
            case R.id.myshare_share:
                shareApp();
                break;
        }
    }
}
