package com.calrezo.bean;

/** act=member_invite: the referral reward total in data.money. */
public class SpreadRewardMoneyBean extends EmploymentSubsidiesMoneyBean {
}
