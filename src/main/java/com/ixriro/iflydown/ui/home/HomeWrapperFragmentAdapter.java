/*
 * Backs a ViewPager2 with a list of fragments passed in by the caller. Pages map one-to-one to
 * list indices, and each page hands back the same stored fragment object.
 */
package com.ixriro.iflydown.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class HomeWrapperFragmentAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments;

    public HomeWrapperFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 maps to the first stored fragment; an index at or past size() throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
