/*
 * Hosts DownloadSettingsSimpleFragment in R.id.frame_layout with a toolbar titled using the
 * downloads string, and the toolbar's navigation icon acts as back. The fragment is added only
 * when savedInstanceState is null, because on recreation the FragmentManager restores the one
 * already added, and adding it again would stack a duplicate.
 */
package com.ixriro.iflydown.ui.more.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.databinding.ActivityFragmentContainerBinding;

/**
 * 设置
 */
public final class DownloadSettingsActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = this.getBaseContext();

        if (savedInstanceState == null) {

            DownloadSettingsSimpleFragment fragment = new DownloadSettingsSimpleFragment();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_layout, fragment);
            // Allowing state loss keeps this from throwing if the commit comes after the
            // activity's state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public void initView(@NonNull View root) {
        // Uses the same title string as DownloadActivity.
        getMBinding().settingsToolbar.setTitle(getString(R.string.downloads));
    }

    @Override
    public final void initObserver() {

    }

    @Override
    public final void initViewListener() {
        getMBinding().settingsToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

}
