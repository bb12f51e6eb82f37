/*
 * Shows the promotion reward screen: a total reward amount fetched from the server and three tabs
 * (reward count, my recommendations, reward detail) whose fragments share one FrameLayout.
 * onCreate binds the views, opens tab 1 through initFragment and starts the amount request in
 * initData. Tapping a tab row reaches onViewClicked, which restyles the three labels and
 * underlines and then calls initFragment with 1, 2 or 3. The three fragment fields are created
 * lazily and kept, so switching tabs hides and shows existing fragments rather than recreating
 * them.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.SpreadRewardMoneyBean;
import com.calrezo.ui.person.fragment.MyRecommendFragment;
import com.calrezo.ui.person.fragment.RewardCountFragment;
import com.calrezo.ui.person.fragment.RewardDetailFragment;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 推广有奖
 */

public class SpreadAwardActivity extends AppCompatActivity {


    @BindView(R.id.title_spread_award)
    TitleWidget titleSpreadAward;
    @BindView(R.id.tv_get_reward)
    TextView tvGetReward;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.view_count)
    View viewCount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.tv_my_recommend)
    TextView tvMyRecommend;
    @BindView(R.id.view_my_recommend)
    View viewMyRecommend;
    @BindView(R.id.ll_my_recommend)
    LinearLayout llMyRecommend;
    @BindView(R.id.tv_reward_detail)
    TextView tvRewardDetail;
    @BindView(R.id.view_reward_detail)
    View viewRewardDetail;
    @BindView(R.id.ll_reward_detail)
    LinearLayout llRewardDetail;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    /**
     * Parsed response of the invite request, replaced on each response.
     */
    private SpreadRewardMoneyBean moneyBean;
    private int moneyState;
    private FragmentManager fragmentManager;
    private RewardCountFragment countFragment;
    private MyRecommendFragment recommendFragment;
    private RewardDetailFragment rewardDetailFragment;

    /**
     * Tab number most recently passed to initFragment; it is only written, never read here.
     */
    private int position;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_award);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);

        titleSpreadAward.setTitle("推广奖励");

        fragmentManager = getSupportFragmentManager();
        // Opens the reward-count tab; the labels and underlines keep whatever the layout sets
        // until a row is tapped.
        initFragment(1);

        initData();
    }

    protected void initData() {
        // The login key comes from the jf_login preferences and is null when none is stored.
        SharedPreferences sp = getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);

        // The key travels as a query parameter of a GET request; the callback runs once the
        // response arrives, so tvGetReward is filled in later, not here.
        String url = "https://www.mall.example/mobile/index.php?act=member_invite&key=" + key;
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    // Network failures are ignored, which leaves the amount label as it was.
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        moneyBean = gson.fromJson(response, SpreadRewardMoneyBean.class);
                        moneyState = moneyBean.getState();
                        // State 200 puts data.money into the amount label; any other state shows
                        // the server's msg as a toast.
                        if (moneyState == 200) {
                            tvGetReward.setText(moneyBean.getData().getMoney());
                        } else {
                            ToastUtil.showToast(SpreadAwardActivity.this, moneyBean.getMsg().toString());
                        }
                    }
                });

    }

    /**
     * Builds one transaction: it hides every fragment that exists, adds the requested one on its
     * first visit or shows it afterwards, then commits. Example: tabs 1, 2, 1 give add(count);
     * then hide(count) + add(recommend); then hide(count) + hide(recommend) + show(count).
     */
    private void initFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        this.position = position;
        switch (position) {
            case 1:
                if (countFragment == null) {
                    countFragment = new RewardCountFragment();
                    // Added to the framelayout container only once; the field keeps the instance
                    // so that later visits just show it.
                    transaction.add(R.id.framelayout, countFragment);
                } else {
                    transaction.show(countFragment);
                }
                break;
            case 2:
                if (recommendFragment == null) {
                    recommendFragment = new MyRecommendFragment();
                    transaction.add(R.id.framelayout, recommendFragment);
                } else {
                    transaction.show(recommendFragment);
                }
                break;
            case 3:
                if (rewardDetailFragment == null) {
                    rewardDetailFragment = new RewardDetailFragment();
                    transaction.add(R.id.framelayout, rewardDetailFragment);
                } else {
                    transaction.show(rewardDetailFragment);
                }
                break;
            // Any other position only hides, leaving the container showing no fragment.
            default:
                break;
        }
        // commit schedules the transaction, so the switch appears after the current main-thread
        // work finishes rather than at once.
        transaction.commit();

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.ll_count, R.id.ll_my_recommend, R.id.ll_reward_detail})
    public void onViewClicked(View view) {
        // Each case colours the tapped label blue, darkens the other two, shows only its own
        // underline view and switches to the matching tab number; the ids are the three rows bound
        // to this handler.
        switch (view.getId()) {
            case R.id.ll_count:
                tvCount.setTextColor(getResources().getColor(R.color.blue));
                tvMyRecommend.setTextColor(getResources().getColor(R.color.font_deep_black));
                tvRewardDetail.setTextColor(getResources().getColor(R.color.font_deep_black));
                viewCount.setVisibility(View.VISIBLE);
                viewMyRecommend.setVisibility(View.GONE);
                viewRewardDetail.setVisibility(View.GONE);

                initFragment(1);
                break;
            case R.id.ll_my_recommend:
                tvCount.setTextColor(getResources().getColor(R.color.font_deep_black));
                tvMyRecommend.setTextColor(getResources().getColor(R.color.blue));
                tvRewardDetail.setTextColor(getResources().getColor(R.color.font_deep_black));
                viewCount.setVisibility(View.GONE);
                viewMyRecommend.setVisibility(View.VISIBLE);
                viewRewardDetail.setVisibility(View.GONE);

                initFragment(2);
                break;
            case R.id.ll_reward_detail:
                tvCount.setTextColor(getResources().getColor(R.color.font_deep_black));
                tvMyRecommend.setTextColor(getResources().getColor(R.color.font_deep_black));
                tvRewardDetail.setTextColor(getResources().getColor(R.color.blue));
                viewCount.setVisibility(View.GONE);
                viewMyRecommend.setVisibility(View.GONE);
                viewRewardDetail.setVisibility(View.VISIBLE);

                initFragment(3);
                break;
        }
    }


    //隐藏碎片
    public void hideFragment(FragmentTransaction transaction) {
        if (countFragment != null) {
            transaction.hide(countFragment);
        }
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (rewardDetailFragment != null) {
            transaction.hide(rewardDetailFragment);
        }
    }
}
