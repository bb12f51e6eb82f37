package com.calrezo.bean;

/** act=member_allowance&op=commission_list: one page of allowance rows, shaped as the wallet's. */
public class EmploymentSubsidiesListBean extends PurseShowListBean {
}
