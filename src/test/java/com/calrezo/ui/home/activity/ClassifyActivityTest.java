package com.calrezo.ui.home.activity;

import static com.calrezo.ui.home.activity.Screens.follow;
import static com.calrezo.ui.home.activity.Screens.jobs;
import static com.calrezo.ui.home.activity.Screens.labels;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.view.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {

    private ClassifyActivity classify;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        classify = Robolectric.setupActivity(ClassifyActivity.class);
        // Waits for the labels to arrive before any test reads them.
        StandIn.settle();
    }

    @Test
    public void theLabelsShowAndATapListsThatCategory() {
        FlowLayout labels = classify.findViewById(R.id.fl_all_classify);
        assertEquals(asList("服务员", "快递分拣", "促销导购", "普工", "家教", "客服"), labels(labels));
        // Child 4 is the fifth label; the toast echoes its text.
        StandIn.click(labels.getChildAt(4));
        assertEquals("家教", StandIn.toast());
        JobListActivity list = follow(classify, JobListActivity.class);
        assertEquals(asList("初中数学家教", "英语家教", "初中数学家教", "英语家教"), jobs(list));
    }

    @Test
    public void anEmptyBoxAsksForAWordAndAWordListsTheMatchingJobs() {
        StandIn.click(classify, R.id.classify_tv_search);
        // An empty box only toasts and starts no screen.
        assertEquals("请输入搜索内容", StandIn.toast());
        assertNull(shadowOf(classify).getNextStartedActivity());

        // The typed word is searched in place of a label.
        StandIn.type(classify, R.id.classify_et_input, "客服");
        StandIn.click(classify, R.id.classify_tv_search);
        JobListActivity list = follow(classify, JobListActivity.class);
        assertEquals(asList("电话客服", "在线客服", "电话客服", "在线客服"), jobs(list));
    }
}
