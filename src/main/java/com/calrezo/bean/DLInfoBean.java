package com.calrezo.bean;

/** act=member_agent: the agent's commission money, in data.money. */
public class DLInfoBean extends EmploymentSubsidiesMoneyBean {
}
