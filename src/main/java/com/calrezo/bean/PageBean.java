package com.calrezo.bean;

import java.util.List;

/** The data of a paged list answer: how many pages there are and the rows of this page. */
public class PageBean<T> {

    private int page_total;
    private List<T> list;

    public int getPage_total() {
        return page_total;
    }

    public List<T> getList() {
        return list;
    }
}
