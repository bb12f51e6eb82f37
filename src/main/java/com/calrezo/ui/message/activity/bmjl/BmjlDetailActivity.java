/*
 * Shows a detail screen with a title bar and three images fetched from a remote record. onCreate
 * inflates the layout, binds the views and sets the title. initData reads the record id from the
 * launching intent and a saved login key from private preferences, then sends an asynchronous GET.
 * Gson parses the string response into BmjlDetailBean, and Picasso loads the first three entries
 * of its data list into the three ImageViews, showing the same default drawable while loading or
 * on error.
 */
package com.calrezo.ui.message.activity.bmjl;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.BmjlDetailBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.view.TitleWidget;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BmjlDetailActivity extends BaseActivity {
    @BindView(R.id.bmjl_detail_top_title)
    TitleWidget bmjlDetailTopTitle;
    @BindView(R.id.image_one)
    ImageView imageOne;
    @BindView(R.id.image_two)
    ImageView imageTwo;
    @BindView(R.id.image_three)
    ImageView imageThree;
    private BmjlDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmjl_detail);
        // Binding must follow setContentView, because the required views are looked up in the
        // inflated hierarchy and the lookup would fail before it exists.
        ButterKnife.bind(this);
        bmjlDetailTopTitle.setTitle("资料详情");

    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        // The preferences file name and entry name must match the ones used when the login was
        // stored; if there is no entry, key is null.
        SharedPreferences loginpreferences = getActivity().getSharedPreferences("jf_login", Activity.MODE_PRIVATE);
        String key = loginpreferences.getString("key", null);

        OkHttpUtils
                .get()
                .url("https://www.recruit.example/mobile/index.php?act=job_sign&op=get_job_sign_content&key=" + key
                        + "&sign_id=" + id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadImages(response, id);

                    }

                    public void loadImages(String response, int id) {
                        Gson gson = new Gson();

                        // Missing images or a bad response simply leave the placeholders in place
                        try {
                            // The parsed bean is kept in a field, so it stays reachable after the
                            // callback returns.
                            bean = gson.fromJson(response, BmjlDetailBean.class);
                            // Indexes 0, 1 and 2 fill imageOne, imageTwo and imageThree in order.
                            // A shorter list makes get throw and stops the remaining loads: with
                            // two entries, only imageOne and imageTwo get a request.
                            Picasso.with(getActivity()).load(bean.getData().get(0)).placeholder(R.drawable.defult_picture).error(R.drawable.defult_picture).into(imageOne);
                            Picasso.with(getActivity()).load(bean.getData().get(1)).placeholder(R.drawable.defult_picture).error(R.drawable.defult_picture).into(imageTwo);
                            Picasso.with(getActivity()).load(bean.getData().get(2)).placeholder(R.drawable.defult_picture).error(R.drawable.defult_picture).into(imageThree);
                        } catch (Exception exception) {
                        }
                    }
                });

    }

    @Override
    protected Activity getActivity() {
        // Returns the activity itself, so the preferences lookup and the Picasso calls both use
        // this activity as their context.
        return this;
    }
}
