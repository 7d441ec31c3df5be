/*
 * Click handler shared by two views and switched on type. Type 0 finishes CurrentVersionActivity
 * from the toolbar's navigation icon, and any other value acts as the upgrade button. On the
 * upgrade path it shows UpgradeDialog when the activity already holds an UpdateAppBean. Otherwise
 * it asks the view model to check again, sending the same app name and current version name that
 * the activity used.
 */
package com.ixriro.iflydown.ui.more.settings;

import android.view.View;

import com.ixriro.iflydown.database.models.UpdateAppBean;
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel;
import com.ixriro.iflydown.ui.dialog.UpgradeDialog;

import com.blankj.utilcode.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentVersionClickListener implements View.OnClickListener {
    // 0: 返回, 其他: 升级
    public final int type;
    public final CurrentVersionActivity activity;

    public CurrentVersionClickListener(CurrentVersionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Read at tap time, so it reflects whatever the success observer last stored.
                UpdateAppBean updateAppBean = this.activity.updateAppBean;
                if (updateAppBean != null) {
                    try {
                        UpgradeDialog upgradeDialog = new UpgradeDialog();
                        Intrinsics.checkNotNull(updateAppBean);
                        upgradeDialog.apkBean = updateAppBean;
                        // The dialog receives both the bean and its mustUpdate flag before it is
                        // shown.
                        upgradeDialog.mustUpdate = updateAppBean.getMustUpdate();
                        upgradeDialog.show(this.activity.getSupportFragmentManager(), "UpgradeDialog");
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                // No stored result yet, either because the first check failed or because it is
                // still pending, so the same check from initView runs again.
                CommonServiceViewModel commonServiceViewModel = this.activity.commonServiceViewModel;
                String appVersionName = AppUtils.getAppVersionName();
                commonServiceViewModel.checkVersionUpdate("iFlyDownPro", appVersionName);
                return;
        }
    }
}
