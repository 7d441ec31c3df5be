/*
 * Hosts DownloadQueueMainFragment in R.id.frame_layout under a toolbar titled with the downloads
 * string. The launching intent's "index" extra is copied into the fragment's arguments under the
 * same key. The fragment is added only on a fresh start; after recreation the FragmentManager
 * restores the earlier one, so no second copy is stacked. The toolbar's navigation icon behaves
 * like the back button.
 */
package com.ixriro.iflydown.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.databinding.ActivityFragmentContainerBinding;
import com.ixriro.iflydown.ui.downloads.DownloadQueueMainFragment;

/**
 * 下载管理
 */
public final class DownloadActivity extends BaseDBActivity<ActivityFragmentContainerBinding> {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            // A missing extra yields 0.
            int index = getIntent().getIntExtra("index", 0);

            DownloadQueueMainFragment fragment = new DownloadQueueMainFragment();
            // create bundle
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            // set to fragment
            fragment.setArguments(bundle);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // commitAllowingStateLoss does not throw when the commit lands after the activity's
            // state has been saved.
            supportFragmentManager.beginTransaction().add(R.id.frame_layout, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public final void initData() {

    }

    @Override
    public void initView(@NonNull View root) {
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
