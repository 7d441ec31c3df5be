/*
 * Screen that shows the installed version name and checks the server for an update. initView
 * creates CommonServiceViewModel and subscribes three CurrentVersionObserver instances (types 0, 1
 * and 2) to the success, failure and already-newest results. It then starts the check. The type-0
 * observer writes the found UpdateAppBean into updateAppBean. The upgrade button's
 * CurrentVersionClickListener reads that field to show UpgradeDialog, or starts the check again
 * when it is null.
 */
package com.ixriro.iflydown.ui.more.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ixriro.base.base.BaseDBActivity;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.UpdateAppBean;
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel;
import com.ixriro.iflydown.databinding.ActivityCurrentVersionBinding;

import com.blankj.utilcode.util.AppUtils;

public final class CurrentVersionActivity extends BaseDBActivity<ActivityCurrentVersionBinding> {

    /**
     * Public so that CurrentVersionClickListener can rerun the check from a tap.
     */
    public CommonServiceViewModel commonServiceViewModel;
    /**
     * Null until the type-0 observer stores a result; the click listener uses it to choose between
     * showing the dialog and checking again.
     */
    public UpdateAppBean updateAppBean;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initData() {

    }

    @Override
    public void initView(@NonNull View root) {
        getMBinding().settingsToolbar.setTitle(getString(R.string.text_current_version));
        getMBinding().tvVersion.setText(getString(R.string.text_current_version) + ": " + AppUtils.getAppVersionName());
        commonServiceViewModel = new ViewModelProvider(this).get(CommonServiceViewModel.class);
        // The type codes select the branch in CurrentVersionObserver.onChanged: 0 for a new
        // version, 1 for failure, 2 for already latest.
        commonServiceViewModel.getCheckUpdateVersionSuccess().observe(this, new CurrentVersionObserver(this, 0));
        commonServiceViewModel.getCheckUpdateVersionFailed().observe(this, new CurrentVersionObserver(this, 1));
        commonServiceViewModel.getCheckUpdateVersionSuccessIsNewest().observe(this, new CurrentVersionObserver(this, 2));
        commonServiceViewModel.checkVersionUpdate("iFlyDownPro", AppUtils.getAppVersionName());
    }

    @Override
    public final void initObserver() {

    }

    @Override
    public final void initViewListener() {
        // The type codes select the branch in CurrentVersionClickListener.onClick: 0 closes the
        // screen, 1 handles the upgrade button.
        getMBinding().settingsToolbar.setNavigationOnClickListener(new CurrentVersionClickListener(this, 0));
        getMBinding().tvUpgrade.setOnClickListener(new CurrentVersionClickListener(this, 1));
    }
}
