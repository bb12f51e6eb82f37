/*
 * onInterceptTouchEvent takes over a drag once it passes the touch slop toward an edge the content
 * has reached; onTouchEvent then tracks the distance, labels the header or footer, and on release
 * past the threshold calls the matching listener. The line stays visible until the owner calls
 * onHeaderRefreshComplete or onFooterRefreshComplete. A direction with no listener is never
 * intercepted or shown.
 */
package com.calrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A vertical container around a list or scroll view. Pulling down when its content is at the top
 * calls the header listener (reload), pulling up when it is at the bottom calls the footer
 * listener (next page); each shows its line until the screen reports the refresh complete.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private final TextView header;
    private final TextView footer;
    private final int slop;
    private final int threshold;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    /**
     * Y of the last ACTION_DOWN, shared by intercept and touch handling.
     */
    private float downY;
    /**
     * Signed drag distance of the current gesture: positive down, negative up; reset to 0 on
     * release.
     */
    private float pulled;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels, e.g. 180 at density 3.0; a release must pass it to refresh.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = line();
        // The lines are only created here; onFinishInflate adds them, so they appear only when the
        // view is inflated from XML.
        footer = line();
    }

    private TextView line() {
        TextView line = new TextView(getContext());
        line.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        line.setPadding(0, padding, 0, padding);
        line.setVisibility(GONE);
        return line;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children: index 0 puts the header above the content, and the footer
        // goes last.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        header.setVisibility(GONE);
    }

    public void onFooterRefreshComplete() {
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            // DOWN is left to the children so taps and scrolls on the content still work; the
            // recorded Y is reused if a later MOVE is taken, after which events come to
            // onTouchEvent.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            return (dy > slop && headerListener != null && atTop()) || (dy < -slop && footerListener != null && atBottom());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Claims DOWN when no child took it, so the following moves reach this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                pulled = event.getY() - downY;
                if (pulled > 0 && headerListener != null) {
                    // The label switches at the threshold: 100px down with a threshold of 180
                    // reads 下拉刷新, 200px reads 松开刷新.
                    header.setText(pulled > threshold ? "松开刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                } else if (pulled < 0 && footerListener != null) {
                    footer.setText(-pulled > threshold ? "松开加载" : "上拉加载更多");
                    footer.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL counts as a release, so a cancelled drag past the threshold still
                // refreshes.
                if (pulled > threshold && headerListener != null) {
                    header.setText("正在刷新...");
                    headerListener.onHeaderRefresh(this);
                } else if (-pulled > threshold && footerListener != null) {
                    footer.setText("正在加载...");
                    footerListener.onFooterRefresh(this);
                } else {
                    // Short drags hide both lines without calling anything.
                    header.setVisibility(GONE);
                    footer.setVisibility(GONE);
                }
                pulled = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The first child that is neither line, i.e. the wrapped content; null if there is none.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean atTop() {
        View content = content();
        if (content instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) content;
            // An empty list counts as at the top; otherwise the first row must be position 0 with
            // its top not above the padding.
            return list.getChildCount() == 0
                    || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
        }
        // A ScrollView is at the top when not scrolled; any other view, or none, counts as at the
        // top.
        return !(content instanceof ScrollView) || content.getScrollY() <= 0;
    }

    private boolean atBottom() {
        View content = content();
        if (content instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) content;
            int count = list.getChildCount();
            return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                    && list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
        }
        if (content instanceof ScrollView) {
            ScrollView scroll = (ScrollView) content;
            // Example: a ScrollView 800px high with a 2000px child is at the bottom once scrollY
            // reaches 1200.
            return scroll.getChildCount() == 0
                    || scroll.getChildAt(0).getHeight() <= scroll.getScrollY() + scroll.getHeight();
        }
        return true;
    }
}
