package com.calrezo.bean;

/** The server's answer envelope {state: 200 or a refusal, msg, data} for the beans that read the state. */
public class StateBean<D> {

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
