package com.calrezo.bean;

/**
 * act=job&op=get_job_list for the home tab: the same reply as JobListBean, whose DataBean and
 * MainListBean it names as its own.
 */
public class HomeListBean extends JobListBean {
}
