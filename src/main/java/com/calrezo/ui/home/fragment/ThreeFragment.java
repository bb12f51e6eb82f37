/*
 * Shows the fragment_detail_three layout as a static page, adding no behaviour of its own.
 */
package com.calrezo.ui.home.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calrezo.R;

public class ThreeFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState ) {
        // Inflated with no parent and attachToRoot false, so the layout's root layout attributes
        // are not resolved against the container.
        View view = inflater.inflate( R.layout.fragment_detail_three, null, false);
        return  view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
