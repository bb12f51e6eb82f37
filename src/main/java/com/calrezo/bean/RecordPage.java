package com.calrezo.bean;

import java.util.List;

/** One page of a list reply's rows, and how many pages there are. */
public class RecordPage<R> {

    private int page_total;
    private List<R> record_list;

    public int getPage_total() {
        return page_total;
    }

    public List<R> getRecord_list() {
        return record_list;
    }
}
