/*
 * Drives the search screen under Robolectric against the StandIn server, which setUp starts before
 * building the activity through setup and settling its first requests. The helper search types a
 * word, clicks search and checks that the started intent carries the word as its "keywords" extra.
 * Tapping a hot keyword is checked the same way. The history is read back from its flow layout,
 * with pause and resume standing in for leaving the screen and coming back.
 */
package com.calrezo.ui.home.activity;

import static com.calrezo.ui.home.activity.Screens.labels;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.calrezo.R;
import com.calrezo.StandIn;
import com.calrezo.view.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Kept so a test can pause and resume this same instance, the way a user leaves the screen and
     * returns to it.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        search = controller.get();
        StandIn.settle();
    }

    private void search(String word) {
        StandIn.type(search, R.id.et_input, word);
        StandIn.click(search, R.id.tv_search);
        // getNextStartedActivity removes the intent it returns, so each later search or click
        // reads only the intent it started itself.
        assertEquals(word, shadowOf(search).getNextStartedActivity().getStringExtra("keywords"));
    }

    private FlowLayout history() {
        return search.findViewById(R.id.flowlayout_history);
    }

    @Test
    public void theHotKeywordsShowAndOpenTheirJobs() {
        FlowLayout hot = search.findViewById(R.id.flowlayout_hot);
        assertEquals(asList("英语家教", "电话客服", "商场导购", "餐厅服务员", "电子厂普工"), labels(hot));
        // Index 1 is the second label, so the expected keyword is the second entry of the list
        // checked just above.
        StandIn.click(hot.getChildAt(1));
        assertEquals("电话客服", shadowOf(search).getNextStartedActivity().getStringExtra("keywords"));
    }

    @Test
    public void searchesAreKeptNewestFirstShownOnReturnAndEmptiedByClear() {
        search("家教");
        search("客服");
        // The history is checked only after a resume, and with two searches it must list the later
        // one first.
        controller.pause().resume();
        assertEquals(asList("客服", "家教"), labels(history()));

        StandIn.click(search, R.id.iv_delete_history_record);
        assertEquals("已清空历史记录", StandIn.toast());
        assertEquals(emptyList(), labels(history()));
        // Checking again after a further pause and resume shows that the clearing also holds in
        // what the screen shows when it is reopened, not only in the views of the moment.
        controller.pause().resume();
        assertEquals(emptyList(), labels(history()));
    }
}
