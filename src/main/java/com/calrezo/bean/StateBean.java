package com.calrezo.bean;

/** An answer of the app's API: its state (200: done), the message and the data. */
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
