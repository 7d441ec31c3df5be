/*
 * Home page that shows a search bar and opens HomeFragmentSonSearch, passing an optional URL.
 * onViewCreated wires the bar and loads the default shared preferences. onResume then posts
 * enableClick to the enclosing HomeWrapperFragment. It also reopens a saved "share_url" when the
 * "crash" flag is set, and makes the wrapper's tabLayout visible. goSearchFragment filters fast
 * repeat taps through UiUtil.lastClickTime, and it restarts RealMainActivity when the frame_layout
 * container is absent or the transaction throws.
 */
package com.ixriro.iflydown.ui.homeson;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.RealMainActivity;
import com.ixriro.iflydown.ui.home.HomeWrapperFragment;
import com.ixriro.iflydown.util.FirebaseUtils;
import com.ixriro.iflydown.util.UiUtil;
import com.google.android.material.search.SearchBar;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HomeFragmentSonHome extends Fragment {

    /**
     * Assigned in onViewCreated and null before that, which is why every use in onResume checks it
     * first.
     */
    public SharedPreferences sharedPreferences;

    /**
     * url is null when the search bar is tapped, or the saved share URL on crash recovery. It
     * reaches the search page as the "url" argument.
     */
    public final void goSearchFragment(String url) {
        // 忽略距上次点击不足500ms的点击
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a previous tap at 1000 ms and this one at 1300 ms gives 300 < 500, so this tap
        // is dropped. The timestamp is updated even for dropped taps, so a burst of taps keeps
        // extending the block. The value lives in UiUtil, not in this fragment.
        boolean safeClick = currentTimeMillis - UiUtil.lastClickTime >= 500L;
        UiUtil.lastClickTime = currentTimeMillis;
        if (!safeClick) return;

        try {
            // Replacing into R.id.frame_layout only works when the activity's layout has that
            // container; otherwise the app is sent back to a fresh RealMainActivity.
            if (requireActivity().findViewById(R.id.frame_layout) != null) {
                final FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new HomeFragmentSonSearch();
                final Bundle bundle = new Bundle();
                bundle.putString("url", url);
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.frame_layout, fragment, null);
                // Putting the transaction on the back stack lets the back button return to this
                // home page.
                fragmentTransaction.addToBackStack(null);
                // commit() runs asynchronously and throws if the activity state is already saved;
                // the catch below turns that into a restart.
                fragmentTransaction.commit();
            } else {
                Intent intent = new Intent(requireContext(), RealMainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the existing task, so
                // RealMainActivity starts as the new root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(requireContext(), RealMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_son_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Finds the first HomeWrapperFragment among the activity's top-level fragments. It posts
        // enableClick to that fragment's view queue, so the call runs on a later main-thread turn
        // rather than inside onResume.
        try {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof HomeWrapperFragment) {
                    HomeWrapperFragment homeFragment = (HomeWrapperFragment) fragment;
                    try {
                        if (homeFragment.getView() != null) {
                            homeFragment.getView().post(homeFragment::enableClick);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first wrapper found is touched.
                    break;
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            //闪退后,直接返回到网页
            if (sharedPreferences != null && sharedPreferences.getBoolean("crash", false)) {
                String shareUrl = sharedPreferences.getString("share_url", null);
                if (shareUrl != null) {
                    Log.e("HomeFragmentSonHome", "onResume: " + shareUrl);
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor clearedEditor = editor.remove("share_url");
                            if (clearedEditor != null) clearedEditor.apply();
                        }
                    }

                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (editor != null) {
                            SharedPreferences.Editor clearedEditor = editor.remove("crash");
                            if (clearedEditor != null) clearedEditor.apply();
                        }
                    }

                    goSearchFragment(shareUrl);
                }
            }

            // Runs whether or not the crash branch fired, so a share_url saved without the crash
            // flag is discarded on each resume.
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor clearedEditor = editor.remove("share_url");
                    if (clearedEditor != null) clearedEditor.apply();
                }
            }
        } catch (Throwable ignored) {
        }

        try {
            // Makes the first wrapper's tab strip visible whenever this page resumes. A null
            // tabLayout is skipped, and any failure is ignored.
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof HomeWrapperFragment) {
                    HomeWrapperFragment homeFragment = (HomeWrapperFragment) fragment;
                    if (homeFragment.tabLayout != null) {
                        if (!(homeFragment.tabLayout.getVisibility() == View.VISIBLE)) {
                            homeFragment.tabLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FirebaseUtils.logFragmentEvent("HomeFragmentSonHome");

        SearchBar searchButton = view.findViewById(R.id.search_bar);
        // A tap on the bar opens an empty search page because the url is null.
        if (searchButton != null) searchButton.setOnClickListener(v -> goSearchFragment(null));

        // onResume follows onViewCreated in the fragment lifecycle, so the null checks there
        // normally find this value set.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
    }
}
