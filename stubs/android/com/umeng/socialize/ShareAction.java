/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members
 * the app calls, written from its callers. Instead of Umeng's share board, open() hands the link
 * to the system share sheet (an ACTION_SEND chooser with the title and the URL).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    /** The platforms offered; the system share sheet offers every app that takes text. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.toUrl());
        activity.startActivity(Intent.createChooser(send, web.getTitle()));
    }
}
