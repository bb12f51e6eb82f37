/*
 * Shows the member's profile page and switches it between a logged-out and a logged-in layout,
 * depending on whether a login key is stored in shared preferences. After ButterKnife binds the
 * views, islogin runs when the view is created and again on every resume. With a key it reveals
 * the member rows and posts the key to a member endpoint; the JSON reply is parsed into bean and
 * fills in the avatar, name, phone, sex icon and which agent and team rows appear. Row clicks
 * arrive through onViewClicked, which opens the matching screen and ignores the two rows that need
 * member data until bean holds it.
 */
package com.calrezo.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.PersonCenterBean;
import com.calrezo.common.PersonCallback;
import com.calrezo.ui.login.LoginActivity;
import com.calrezo.ui.person.activity.AboutWeActivity;
import com.calrezo.ui.person.activity.GDCenterActivity;
import com.calrezo.ui.person.activity.KeFuActivity;
import com.calrezo.ui.person.activity.MyCollectActivity;
import com.calrezo.ui.person.activity.MyShareActivity;
import com.calrezo.ui.person.activity.dljm.DLCenterActivity;
import com.calrezo.ui.person.activity.dljm.DljmDetailActivity;
import com.calrezo.ui.person.activity.dljm.DljmSqActivity;
import com.calrezo.ui.person.activity.myinfo.PersonInfoActivity;
import com.calrezo.ui.person.activity.myjifen.SignJifenActivity;
import com.calrezo.ui.person.activity.mypurse.MyPurseActivity;
import com.calrezo.util.StringUtil;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class PersonFragment extends Fragment implements PersonCallback {


    @BindView(R.id.person_spmiv_head)
    CircleImageView personSpmivHead;
    @BindView(R.id.person_txt_name)
    TextView personTxtName;
    @BindView(R.id.person_img_sex)
    ImageView personImgSex;
    @BindView(R.id.person_rl_info)
    LinearLayout personRlInfo;
    @BindView(R.id.person_ll_money)
    LinearLayout personLlMoney;
    @BindView(R.id.person_ll_sign)
    LinearLayout personLlSign;
    @BindView(R.id.person_ll_collect)
    LinearLayout personLlCollect;
    @BindView(R.id.person_ll_kefu)
    LinearLayout personLlKefu;
    @BindView(R.id.person_ll_ewm)
    LinearLayout personLlEwm;
    @BindView(R.id.person_ll_join)
    LinearLayout personLlJoin;
    @BindView(R.id.person_ll_about)
    LinearLayout personLlAbout;
    @BindView(R.id.person_ll_myjoin)
    LinearLayout personLlMyjoin;
    @BindView(R.id.person_txt_phone)
    TextView personTxtPhone;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.person_ll_joincenter)
    LinearLayout personLlJoincenter;
    @BindView(R.id.person_ll_gdcenter)
    LinearLayout personLlGdcenter;
    @BindView(R.id.imageView)
    ImageView imageView;


    /**
     * Last parsed member answer: null until a reply with member info arrives, and set back to null
     * by an answer without it, which is why onViewClicked tests it before reading member fields.
     */
    private PersonCenterBean bean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_person, container, false);
        // Binding must come before islogin, which reads the bound fields; in the other order those
        // fields would still be null.
        ButterKnife.bind(this, view);

        // Together with onResume this runs islogin twice on first display, so with a stored key
        // two member requests are sent, and whichever answer arrives last sets bean.
        islogin();

        return view;
    }


    /**
     * Reads the key stored under the preferences name jf_login and applies one of two layouts;
     * because it reruns on every resume, each branch sets the visibility it needs instead of
     * trusting what the previous run left.
     */
    private void islogin() {


        SharedPreferences share = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = share.getString("key", null);
        // getString yields the null default when no key was ever stored; the logged-out branch
        // runs whenever StringUtil.isEmpty reports the key empty.
        if (StringUtil.isEmpty(key)) {

            tvInfo.setVisibility(View.GONE);
            personTxtPhone.setVisibility(View.GONE);
            personLlMoney.setVisibility(View.GONE);
            personLlSign.setVisibility(View.GONE);
            personLlCollect.setVisibility(View.GONE);
            personLlEwm.setVisibility(View.GONE);
            personLlJoin.setVisibility(View.GONE);
            // The name text shows a login prompt and, below, becomes the way into LoginActivity
            // while the info row is made non-clickable.
            personTxtName.setText("请登录");
            personImgSex.setVisibility(View.GONE);
            personLlJoincenter.setVisibility(View.GONE);
            personLlGdcenter.setVisibility(View.GONE);
            personSpmivHead.setImageResource(R.drawable.touxiang);
            personTxtName.setClickable(true);
            // The ButterKnife listener stays attached to personRlInfo; making it non-clickable is
            // what stops a logged-out tap from opening PersonInfoActivity.
            personRlInfo.setClickable(false);
            personTxtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent in = new Intent(getActivity(), LoginActivity.class);
                    startActivity(in);
                }
            });
        } else {
            // The join, join-center and team rows are not set here: showPersonInfo chooses them
            // from the member data, and until an answer arrives they keep whatever visibility they
            // had before.
            tvInfo.setVisibility(View.VISIBLE);
            personTxtPhone.setVisibility(View.VISIBLE);
            personLlMoney.setVisibility(View.VISIBLE);
            personLlSign.setVisibility(View.VISIBLE);
            personLlCollect.setVisibility(View.VISIBLE);
            personLlEwm.setVisibility(View.VISIBLE);

            personImgSex.setVisibility(View.VISIBLE);
            personTxtName.setClickable(false);
            personRlInfo.setClickable(true);
            getPersoninfo(key);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives clicks from the ten ids listed above; islogin never hides the Kefu and About rows,
     * so those two open their screens whether or not a key is stored.
     */
    @OnClick({R.id.person_rl_info, R.id.person_ll_money, R.id.person_ll_sign, R.id.person_ll_collect,
            R.id.person_ll_kefu,
            R.id.person_ll_ewm, R.id.person_ll_join, R.id.person_ll_joincenter, R.id.person_ll_gdcenter,
            R.id.person_ll_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_rl_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.person_ll_money:
                startActivity(new Intent(getActivity(), MyPurseActivity.class));
                break;
            case R.id.person_ll_sign:
                startActivity(new Intent(getActivity(), SignJifenActivity.class));
                break;
            case R.id.person_ll_collect:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.person_ll_kefu:
                startActivity(new Intent(getActivity(),KeFuActivity.class));
                break;
            case R.id.person_ll_ewm:
                // member info not loaded yet (request pending or failed)
                if (bean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), MyShareActivity.class);
                // Reading the id assumes getData and getMember_info are non-null, which
                // showPersonInfo ensures whenever it leaves bean non-null.
                intent.putExtra("member_id", bean.getData().getMember_info().getMember_id());
                startActivity(intent);
                break;
            case R.id.person_ll_join:
                // member info not loaded yet (request pending or failed)
                if (bean == null) {
                    break;
                }
                // is_agent "0" opens the application screen, and any other value opens the detail
                // screen; showPersonInfo tests for "1" instead, so with "2" the join row is shown
                // and tapping it opens DljmDetailActivity.
                if (bean.getData().getMember_info().getIs_agent().equals("0")) {
                    startActivity(new Intent(getActivity(), DljmSqActivity.class));

                } else {
                    startActivity(new Intent(getActivity(), DljmDetailActivity.class));
                }
                break;
            case R.id.person_ll_joincenter:
                startActivity(new Intent(getActivity(), DLCenterActivity.class));

                break;
            case R.id.person_ll_gdcenter:

                startActivity(new Intent(getActivity(), GDCenterActivity.class));
                break;
            case R.id.person_ll_about:
                startActivity(new Intent(getActivity(), AboutWeActivity.class));
                break;
        }
    }

    /**
     * Posts the stored key to the member endpoint. onError does nothing, so after a failed request
     * bean keeps its previous value (null on the first load) and the rows stay as islogin() left
     * them. An answer without member info (an empty body, an expired key) sets bean to null and
     * leaves the rows as they are.
     */
    private void getPersoninfo(String key) {
        OkHttpUtils.post().url("https://www.shop.example/mobile/index.php?act=member_index")
                .addParams("key", key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // the fragment left its screen while the request was in flight
                if (getView() == null) {
                    return;
                }
                showPersonInfo(response, id);
            }

            // Parses the reply and updates the views; it runs only after onResponse has confirmed
            // the fragment still has a view.
            public void showPersonInfo(String response, int id) {
                Gson gson = new Gson();
                // If the reply is not JSON that Gson can map to PersonCenterBean, fromJson throws
                // here and the assignment never happens, so bean keeps its previous value.
                bean = gson.fromJson(response, PersonCenterBean.class);
                if (bean == null || bean.getData() == null || bean.getData().getMember_info() == null) {
                    bean = null;
                    return;
                }


                // random query parameter bypasses the cached avatar
                Picasso.with(getActivity())
                        .load(bean.getData().getMember_info().getAvator() + "?t=" + Math.random())
                        .placeholder(R.drawable.touxiang)
                        .error(R.drawable.touxiang)
                        .into(personSpmivHead);
                // The user name replaces the login prompt that a logged-out pass of islogin may
                // have left.
                personTxtName.setText(bean.getData().getMember_info().getUser_name());
                // When StringUtil.isEmpty reports the mobile empty, the field is cleared so a
                // number from an earlier answer does not remain.
                if (StringUtil.isEmpty(bean.getData().getMember_info().getMobile())) {

                    personTxtPhone.setText("");
                } else {
                    personTxtPhone.setText(bean.getData().getMember_info().getMobile());
                }

                // Sex "1" picks the boy icon; every other value, for example "0" or "2", picks the
                // girl icon.
                if (bean.getData().getMember_info().getSex().equals("1")) {

                    personImgSex.setImageResource(R.drawable.p_boy);
                } else {
                    personImgSex.setImageResource(R.drawable.p_girl);
                }
                // An agent ("1") sees the join-center row instead of the apply row; any other
                // value shows the apply row and hides the center.
                if (bean.getData().getMember_info().getIs_agent().equals("1")) {

                    personLlJoin.setVisibility(View.GONE);
                    personLlJoincenter.setVisibility(View.VISIBLE);
                } else {

                    personLlJoin.setVisibility(View.VISIBLE);
                    personLlJoincenter.setVisibility(View.GONE);
                }

                // is_team is compared as a number, unlike the string flags above: 1 shows the team
                // row and any other value hides it.
                if (bean.getData().getMember_info().getIs_team() == 1) {
                    personLlGdcenter.setVisibility(View.VISIBLE);
                } else {
                    personLlGdcenter.setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning the login check here picks up a key stored while another screen was in front,
        // for example after returning from LoginActivity, and fetches the member data again each
        // time the fragment resumes.
        islogin();
    }
}
