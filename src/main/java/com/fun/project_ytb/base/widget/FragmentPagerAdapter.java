/*
 * Keeps an ordered list of page fragments and answers the pager's getItem and getCount from that
 * list. It also records the fragment that each setPrimaryItem call makes current, so callers can
 * reach the visible page through getShowFragment. addFragment only appends and then tells the
 * pager the count changed. Positions therefore never shift, and position n is always the n-th
 * fragment added.
 */
package com.fun.project_ytb.base.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the main screen's ViewPager, in the order they are added. Only the page on screen
 * is resumed; the others keep their views. showFragment is the page the pager shows now, or null before the pager has shown
 * one.
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Positions index this list directly, and nothing removes from it, so a position keeps its
     * fragment.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private Fragment showFragment;

    public FragmentPagerAdapter(@NonNull FragmentActivity activity) {
        // With this behaviour the base class holds non-primary pages at STARTED and resumes only
        // the page passed to setPrimaryItem.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(@NonNull Fragment fragment) {
        fragments.add(fragment);
        // Lets a pager that is already attached pick up the new count and create the new page.
        notifyDataSetChanged();
    }

    @Nullable
    public Fragment getShowFragment() {
        return showFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Pages are never detached, so each keeps its view, and the pages nested in it, while another
     * page is shown.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Recorded after super, which has already moved the lifecycle states. The cast holds
        // because the base class's instantiateItem returns the Fragment itself.
        showFragment = (Fragment) object;
    }
}
