package com.calrezo.bean;

/** act=member_withdraw&op=withdraw_enabled, as the type picker reads it. */
public class AccountTypeBean extends AddTakeMoneyTypeBean {
}
