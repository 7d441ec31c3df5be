/*
 * Reacts to the three update-check LiveData streams of CurrentVersionActivity, with type choosing
 * the stream. Type 0 stores the found UpdateAppBean and labels the button as an update. Type 1
 * shows a failure text and keeps the button clickable for a retry. Any other value shows the
 * already-latest text and disables the button.
 */
package com.ixriro.iflydown.ui.more.settings;

import androidx.lifecycle.Observer;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.UpdateAppBean;

public final class CurrentVersionObserver implements Observer {
    // 0: 有新版本, 1: 检查失败, 其他: 已是最新版本
    public final int type;
    public final CurrentVersionActivity activity;

    public CurrentVersionObserver(CurrentVersionActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // The cast throws if this stream emits a value of another type. The bean is kept
                // on the activity so the upgrade tap can open UpgradeDialog with it.
                UpdateAppBean updateAppBean = (UpdateAppBean) value;
                this.activity.getMBinding().tvUpgrade.setText(this.activity.getString(R.string.update_app));
                this.activity.getMBinding().tvUpgrade.setClickable(true);
                this.activity.updateAppBean = updateAppBean;
                return;
            case 1:
                String str = (String) value;
                this.activity.getMBinding().tvUpgrade.setText(this.activity.getString(R.string.text_check_for_updates_failed));
                // The button stays clickable so that a tap runs the check again through
                // CurrentVersionClickListener.
                this.activity.getMBinding().tvUpgrade.setClickable(true);
                return;
            default:
                Boolean bool = (Boolean) value;
                this.activity.getMBinding().tvUpgrade.setText(this.activity.getString(R.string.text_already_the_latest_version));
                // Clicks are disabled, so tapping the label cannot start another check.
                this.activity.getMBinding().tvUpgrade.setClickable(false);
                return;
        }
    }
}
