/*
 * Switches the content area among three pages from a bottom bar of three tabs. onCreate gathers
 * the tab views into tabs, sends their clicks to onClick and opens tab 0. onClick finds the
 * clicked view's index and passes it to select. In one fragment transaction, select recolours
 * every tab, adds the chosen page the first time it is picked, shows it and hides the others.
 * tabs, pages and createPage all use the same indices 0 to 2.
 */
package com.calrezo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.calrezo.fragment.HomeFragment;
import com.calrezo.fragment.MessageFragment;
import com.calrezo.fragment.PersonFragment;

/**
 * The main screen: a bottom bar with the tabs 首页, 消息 and 我的, each showing its page above it.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tab views in bar order; index i here matches index i in pages and in createPage.
     */
    private TextView[] tabs;
    /**
     * Pages made so far. A slot stays null until its tab is first selected, so an unvisited page
     * is never built.
     */
    private final Fragment[] pages = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_home),
                (TextView) findViewById(R.id.main_tab_message), (TextView) findViewById(R.id.main_tab_person)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Opening tab 0 here creates and shows the home page before any click.
        select(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Matches by reference, so only the three views gathered in onCreate can select a tab.
            if (tabs[i] == v) {
                select(i);
            }
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.select_color));
            // Lazy creation: the first select(0) adds only HomeFragment, and a later select(1)
            // adds MessageFragment. Selecting 0 again reuses the page already added.
            if (i == index && pages[i] == null) {
                pages[i] = createPage(i);
                transaction.add(R.id.main_content, pages[i]);
            }
            // Null slots were never added, so they are skipped rather than hidden. Hiding keeps
            // the other pages alive instead of removing them.
            if (pages[i] != null) {
                if (i == index) {
                    transaction.show(pages[i]);
                } else {
                    transaction.hide(pages[i]);
                }
            }
        }
        // The add, show and hide steps take effect together on commit.
        transaction.commit();
    }

    /**
     * Any index other than 0 or 1 yields PersonFragment.
     */
    private Fragment createPage(int index) {
        if (index == 0) {
            return new HomeFragment();
        }
        if (index == 1) {
            return new MessageFragment();
        }
        return new PersonFragment();
    }
}
