package com.calrezo.bean;

import java.util.List;

/** act=job_sign&op=get_job_sign_content: the addresses of a sign-up's submitted pictures. */
public class BmjlDetailBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
