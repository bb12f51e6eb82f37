/*
 * Stand-in for RichText (com.zzhoujay.richtext), which no registry serves: the members the app
 * calls, written from its callers. It shows the HTML as styled text through Android's Html.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    /** The HTML text to show. */
    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Shows the text, styled, in the view. */
    public RichText into(TextView textView) {
        textView.setText(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        return this;
    }
}
