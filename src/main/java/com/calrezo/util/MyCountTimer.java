package com.calrezo.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The resend countdown on a code button: for 60 seconds the button is off and counts down in
 * the second colour, then it offers to send again in the first.
 */
public class MyCountTimer extends CountDownTimer {

    private final TextView button;
    private final int readyColor;
    private final int countingColor;

    public MyCountTimer(TextView button, int readyColor, int countingColor) {
        super(60000, 1000);
        this.button = button;
        this.readyColor = readyColor;
        this.countingColor = countingColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setTextColor(countingColor);
        button.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setTextColor(readyColor);
        button.setText("重新获取");
    }
}
