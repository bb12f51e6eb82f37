/*
 * Builds the bar in code inside a RelativeLayout: back arrow at the left, title centred, text
 * button at the right, all white labels 48dp high on the blue colour. Screens set the title and
 * the right button's text, colour, visibility and listener through the setters; the back arrow
 * needs no wiring, since it finds and finishes the hosting Activity itself.
 */
package com.calrezo.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrezo.R;

/**
 * The title bar of the screens: a back arrow that closes the screen it is on, the title, and a
 * text button on the right, hidden until a screen shows it.
 */
public class TitleWidget extends RelativeLayout {

    public interface OnTextButtonClickListener {
        void onTextButtonClick(View view);
    }

    private final TextView back;
    private final TextView title;
    private final TextView textButton;

    public TitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.blue));
        // 48dp in pixels, the height of every child.
        int height = dp(48);
        back = label("‹", 26);
        back.setPadding(dp(14), 0, dp(14), 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() may be a wrapper around the Activity, so it is unwrapped first.
                Activity activity = activity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        title = label("", 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Centred in the whole bar, not in the space between the arrow and the button.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(title, titleParams);
        textButton = label("", 15);
        textButton.setPadding(dp(14), 0, dp(14), 0);
        // Stays GONE until setTextButtonVisibility(VISIBLE).
        textButton.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        addView(textButton, buttonParams);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTextButtonVisibility(int visibility) {
        textButton.setVisibility(visibility);
    }

    public void setRightText(String text) {
        textButton.setText(text);
    }

    public void setTextButtonColor(int color) {
        textButton.setTextColor(color);
    }

    /**
     * Each call replaces the previous listener; the listener must not be null, as each click calls
     * it directly.
     */
    public void setTextButtonListener(final OnTextButtonClickListener listener) {
        textButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTextButtonClick(v);
            }
        });
    }

    private TextView label(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Sizes are in sp, so they follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        // Example: 14 at density 2.5 gives 35 pixels; the cast drops any fraction.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static Activity activity(Context context) {
        // Follows getBaseContext links until an Activity; a context that is not a ContextWrapper
        // ends the walk with null, and then the back arrow does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
