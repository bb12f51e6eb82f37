package com.calrezo.ui.home.activity.jobdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calrezo.R;
import com.calrezo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompanyActivityTest {

    @Test
    public void showsTheCompanyProfile() throws Exception {
        StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("company_id", "2");
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class, intent).setup().get();
        ImageView logo = company.findViewById(R.id.company_img_team);
        // the logo (64 px wide) replaces the 48 px placeholder; Picasso hands results on after a delay, so the clock runs
        StandIn.waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 64;
        });
        assertEquals("‹\n公司简介\n速达物流有限公司\n行业：物流\n地址：上海市浦东新区张江路100号\n全国性快递物流公司。",
                StandIn.screenText(company.getWindow().getDecorView()).trim());
    }
}
