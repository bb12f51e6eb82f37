/*
 * Builds the message tab from fragment_message and wires its four entries to one click handler,
 * which looks up the tapped id in ENTRIES and starts the activity at the same index in SCREENS.
 */
package com.calrezo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.R;
import com.calrezo.ui.message.activity.ActivePushActivity;
import com.calrezo.ui.message.activity.RedPackageActivity;
import com.calrezo.ui.message.activity.SystemMessageActivity;
import com.calrezo.ui.message.activity.bmjl.JoinInfoActivity;

/**
 * The 消息 tab: entries for my messages, activity pushes, daily red packets and sign-up records,
 * each opening its screen (which asks for a login itself).
 */
public class MessageFragment extends Fragment implements View.OnClickListener {

    /**
     * ENTRIES and SCREENS pair by index, so both must keep the same length and order; a new entry
     * goes into both arrays.
     */
    private static final int[] ENTRIES = {R.id.message_entry_system, R.id.message_entry_push,
            R.id.message_entry_packet, R.id.message_entry_sign};
    private static final Class<?>[] SCREENS = {SystemMessageActivity.class, ActivePushActivity.class,
            RedPackageActivity.class, JoinInfoActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        for (int id : ENTRIES) {
            // Each id must exist in fragment_message, or findViewById returns null here.
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < ENTRIES.length; i++) {
            if (ENTRIES[i] == v.getId()) {
                // The four ids differ, so at most one screen starts per tap.
                startActivity(new Intent(getActivity(), SCREENS[i]));
            }
        }
    }
}
