package com.calrezo.bean;

/**
 * A reply: state (200 = done), msg and data. The withdraw screen parses it as it is when the data
 * is not a method; the replies whose data it reads extend it with their data's class.
 */
public class TXNoTypeBean<D> {

    private int state;
    private String msg;
    private D data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public D getData() {
        return data;
    }
}
