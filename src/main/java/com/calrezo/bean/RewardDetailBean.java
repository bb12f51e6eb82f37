package com.calrezo.bean;

/** act=member_invite&op=commission_list: one page of referral reward rows, shaped as the wallet's. */
public class RewardDetailBean extends PurseShowListBean {
}
