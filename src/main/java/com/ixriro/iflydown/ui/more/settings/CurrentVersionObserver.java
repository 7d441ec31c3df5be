package com.ixriro.iflydown.ui.more.settings;

import androidx.lifecycle.Observer;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.UpdateAppBean;

/**
 * Each instance handles one LiveData, chosen by type. The casts assume the matching value type:
 * UpdateAppBean, String or Boolean.
 */
public final class CurrentVersionObserver implements Observer {
    // 0: 有新版本, 1: 检查失败, 其他: 已是最新版本
    public final int type;
    public final CurrentVersionActivity activity;

    public CurrentVersionObserver(CurrentVersionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                UpdateAppBean updateAppBean = (UpdateAppBean) obj;
                CurrentVersionActivity currentVersionActivity = this.activity;
                currentVersionActivity.getMBinding().tvUpgrade.setText(currentVersionActivity.getString(R.string.update_app));
                // Stays clickable so the click listener can open the dialog with the stored bean.
                currentVersionActivity.getMBinding().tvUpgrade.setClickable(true);
                currentVersionActivity.updateAppBean = updateAppBean;
                return;
            case 1:
                String str = (String) obj;
                CurrentVersionActivity currentVersionActivity2 = this.activity;
                currentVersionActivity2.getMBinding().tvUpgrade.setText(currentVersionActivity2.getString(R.string.text_check_for_updates_failed));
                // Stays clickable so the user can retry; the error string itself is not shown.
                currentVersionActivity2.getMBinding().tvUpgrade.setClickable(true);
                return;
            default:
                Boolean bool = (Boolean) obj;
                CurrentVersionActivity currentVersionActivity3 = this.activity;
                currentVersionActivity3.getMBinding().tvUpgrade.setText(currentVersionActivity3.getString(R.string.text_already_the_latest_version));
                // Not clickable, since there is nothing to install and no reason to check again.
                currentVersionActivity3.getMBinding().tvUpgrade.setClickable(false);
                return;
        }
    }
}
