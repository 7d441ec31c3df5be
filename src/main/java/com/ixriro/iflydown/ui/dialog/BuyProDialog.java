/*
 * Shows an alert that either says a feature needs the premium version or says the daily download
 * limit is reached, chosen by the flag given to the constructor. The feature message is the same
 * in both cases. The neutral button opens AccountActivity, the positive button opens the pricing
 * page with an ACTION_VIEW intent, and the negative button only closes the dialog.
 */
package com.ixriro.iflydown.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixriro.iflydown.R;
import com.ixriro.iflydown.ui.more.settings.AccountActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class BuyProDialog {
    public final Context context;
    public final boolean needPro;

    public BuyProDialog(Context context, boolean isNeedPro) {
        this.context = context;
        needPro = isNeedPro;
    }

    public void showDialog() {
        final String title;

        // needPro true gives the premium-only title, false gives the daily-limit title.
        if (needPro) {
            title = context.getString(R.string.only_supports_premium);
        } else {
            title = context.getString(R.string.reached_daily_download_limit);
        }

        final String message = context.getString(R.string.premium_version_features);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton(context.getString(R.string.text_has_account_to_login), (d, w) -> {
                context.startActivity(new Intent(context, AccountActivity.class));
                // Dismisses explicitly after launching the account screen, guarding against a null
                // dialog reference.
                if (d != null) {
                    d.dismiss();
                }
            })
            .setNegativeButton(context.getString(R.string.text_purchase_later), (d, w) -> {
            })
            .setPositiveButton(context.getString(R.string.text_get_pro),
                (d, w) -> {
                    // ACTION_VIEW on an http URI lets the system pick an app, usually a browser,
                    // to open the page.
                    Uri uri = Uri.parse("https://shop.example/pricing/");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                });
        builder.show();
    }

}
