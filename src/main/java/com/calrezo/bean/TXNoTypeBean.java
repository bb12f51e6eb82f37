package com.calrezo.bean;

/** A reply's state (200 = done) and msg; the replies that carry data extend it. */
public class TXNoTypeBean {

    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
