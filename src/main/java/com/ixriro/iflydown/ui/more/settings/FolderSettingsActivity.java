/*
 * Hosts FolderSettingsSimpleFragment in R.id.frame_layout under a toolbar titled with the
 * directories string, and the navigation icon acts as back. The fragment is added only on a fresh
 * start with savedInstanceState null, since after recreation the FragmentManager restores the
 * existing instance and a second add would duplicate it.
 */
package com.ixriro.iflydown.ui.more.settings;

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
public final class FolderSettingsActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {

            FolderSettingsSimpleFragment fragment = new FolderSettingsSimpleFragment();
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_layout, fragment);
            // Allowing state loss avoids an exception when the commit happens after state saving.
            fragmentTransaction.commitAllowingStateLoss();

        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public void initView(@NonNull View root) {
        getMBinding().settingsToolbar.setTitle(getString(R.string.directories));
    }

    @Override
    public final void initObserver() {

    }

    @Override
    public final void initViewListener() {
        // The navigation icon reuses the standard back handling instead of calling finish
        // directly.
        getMBinding().settingsToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

}
