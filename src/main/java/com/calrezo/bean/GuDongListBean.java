package com.calrezo.bean;

/** act=member_gudong&op=commission_list: a page of the shareholder's commissions, in the agent list's shape. */
public class GuDongListBean extends DLCenterBean {
}
