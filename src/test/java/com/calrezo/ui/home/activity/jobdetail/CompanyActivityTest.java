/*
 * Opens the company screen for company "2" and waits until the team image holds the 64-pixel-wide
 * logo before reading the window. It then compares all of the window's text, trimmed, with the
 * expected profile, one line per shown text in layout order.
 */
package com.calrezo.ui.home.activity.jobdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calrezo.R;
import com.calrezo.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyActivityTest {

    @Test
    public void showsTheCompanyProfile() throws Exception {
        StandIn.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyActivity.class).putExtra("company_id", "2");
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class, intent).setup().get();
        // the logo (64 px wide) replaces the 48 px placeholder
        StandIn.waitForPicture(company.findViewById(R.id.company_img_team), 64);
        // Waiting for the logo first means the server's answer has been applied by the time the
        // whole window's text is compared.
        assertEquals("‹\n公司简介\n速达物流有限公司\n行业：物流\n地址：上海市浦东新区张江路100号\n全国性快递物流公司。",
                StandIn.screenText(company.getWindow().getDecorView()).trim());
    }
}
