package com.calrezo.bean;

/** act=member_withdraw&op=get_enabled_money: the amount that can be withdrawn, in data.money. */
public class TXGetMoneyBean extends EmploymentSubsidiesMoneyBean {
}
