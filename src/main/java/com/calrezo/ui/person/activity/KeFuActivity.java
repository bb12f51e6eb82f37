/*
 * Shows the member's contact person: avatar, QR image, note and name, plus a row that calls the
 * contact's mobile number. initData reads the login key from the "jf_login" preferences. Without a
 * key it opens LoginActivity; with one it requests the contact info. The reply is parsed with Gson
 * and the two images load through Picasso. The phone row then gets a listener that asks for
 * confirmation in a dialog before calling. Any exception while handling the reply shows a toast
 * and closes the activity.
 */
package com.calrezo.ui.person.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.KeFuBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

/**
 * 描述：我的经纪人
 */

public class KeFuActivity extends BaseActivity {


    @BindView(R.id.kefu_top_title)
    TitleWidget kefuTopTitle;
    @BindView(R.id.kefu_spmiv_head)
    CircleImageView kefuSpmivHead;
    @BindView(R.id.kefu_img_er)
    ImageView kefuImgEr;
    @BindView(R.id.kefu_tv_tip)
    TextView kefuTvTip;
    @BindView(R.id.kefu_tv_phone)
    TextView kefuTvPhone;
    @BindView(R.id.kefu_tv_name)
    TextView kefuTvName;
    @BindView(R.id.kefu_ll_phone)
    LinearLayout kefuLlPhone;

    /**
     * Kept as a field so the phone row's listener reads the mobile number from the latest reply
     * when it is clicked.
     */
    private KeFuBean bean;



    @Override
    protected void initData() {

        SharedPreferences sp = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);

        // Opening the login screen does not finish this activity, so it stays below LoginActivity
        // with empty views.
        if (StringUtil.isEmpty(key)){

            startActivity(new Intent(getActivity(),LoginActivity.class));

        }else {

            getKf(key);

        }

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehu);

        ButterKnife.bind(this);

        // The title is set here, while the contact details arrive later from getKf.
        kefuTopTitle.setTitle("我的经纪人");

    }

    private void getKf(String key) {


        OkHttpUtils.get()
                .url("https://www.shop.example/mobile/index.php?act=member_kf&op=index&key="+key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }


                    public void handleResponse(String result, int id) {
                     // The try covers parsing and every view update. A malformed body or a missing
                     // data or kf_info object ends up in the catch below.
                     try {
//处理信息
                        Gson gson = new Gson();
                        bean = gson.fromJson(result, KeFuBean.class);

                        // The placeholder shows while the image loads, and the same drawable stays
                        // if loading fails.
                        Picasso.with(getActivity())
                                .load(bean.getData().getKf_info().getAvatar())
                                .placeholder(R.drawable.touxiang)
                                .error(R.drawable.touxiang)
                                .into(kefuSpmivHead);

                        Picasso.with(getActivity())
                                .load(bean.getData().getKf_info().getQrcode())
                                .placeholder(R.drawable.defult_picture)
                                .error(R.drawable.defult_picture)
                                .into(kefuImgEr);

                        kefuTvTip.setText(bean.getData().getKf_info().getNote());
                        kefuTvName.setText(bean.getData().getKf_info().getName());

                        // The listener is attached only after a reply has been handled, so taps
                        // before that do nothing.
                        kefuLlPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The number is trimmed before the check and again before use, so
                                // surrounding spaces never reach the dialog or the tel: URI.
                                if (StringUtil.isEmpty(bean.getData().getKf_info().getMobile().trim())){
                                    Toast.makeText(getActivity(),"商家未留下联系方式",Toast.LENGTH_SHORT).show();
                                }else {
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("是否拨打？")
                                            .setMessage(bean.getData().getKf_info().getMobile().trim())
                                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // ACTION_CALL places the call at once instead of
                                                    // opening the dialer, so this dialog is the user's
                                                    // only confirmation.
                                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getData().getKf_info().getMobile().trim()));
                                                    startActivity(intent);
                                                }
                                            })
                                            .setNegativeButton("否", null)
                                            .show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any failure in handling the reply ends here: the user sees the toast and
                        // the activity closes.
                        ToastUtil.show("成功报名方可为您分配客服，请先报名");
                        getActivity().finish();
                    }

                    }
                });


    }
}
