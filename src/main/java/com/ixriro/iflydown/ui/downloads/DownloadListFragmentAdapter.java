/*
 * Feeds a ViewPager2 from a caller-supplied list of fragment instances. createFragment returns the
 * stored instance at the requested position and getItemCount returns the list size, so list order
 * is page order.
 */
package com.ixriro.iflydown.ui.downloads;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DownloadListFragmentAdapter extends FragmentStateAdapter {
    /**
     * Holds the constructor's list by reference, so later changes to that list change what the
     * pager reports.
     */
    public final List<Fragment> fragments;

    public DownloadListFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same stored object rather than a new one; a position at or past size()
        // throws.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
