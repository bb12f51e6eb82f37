package com.calrezo.bean;

/** act=member_favorites_job&op=favorites_add / favorites_del: what the change did. */
public class AddCollectBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
