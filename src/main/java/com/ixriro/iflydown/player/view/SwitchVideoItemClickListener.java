package com.ixriro.iflydown.player.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixriro.iflydown.Option;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.AccountItem;
import com.ixriro.iflydown.player.model.SwitchVideoModel;
import com.ixriro.iflydown.player.video.SampleCoverVideo;
import com.ixriro.iflydown.ui.dialog.BuyProDialog;
import com.ixriro.iflydown.util.Config;
import com.ixriro.iflydown.util.FirebaseUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * The quality list of a SwitchVideoTypeDialog: a tap switches its player to the picked source.
 * classId 1 is the dialog's list.
 */
public final class SwitchVideoItemClickListener implements AdapterView.OnItemClickListener {
    public int classId;
    public final SwitchVideoTypeDialog owner;

    public SwitchVideoItemClickListener(SwitchVideoTypeDialog dialog, int i) {
        this.classId = i;
        this.owner = dialog;
    }

    /**
     * The dialog constructor always uses classId 1.
     */
    public SwitchVideoItemClickListener(SwitchVideoTypeDialog switchVideoTypeDialog) {
        this(switchVideoTypeDialog, 1);
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.classId;
        switch (i2) {
            case 1:
                SwitchVideoTypeDialog switchVideoTypeDialog = this.owner;
                // The dialog closes before any check, so it is gone even when the switch is
                // refused or does nothing.
                switchVideoTypeDialog.dismiss();
                SwitchVideoListener listener = switchVideoTypeDialog.onItemClickListener;
                String name = ((SwitchVideoModel) listener.player.mUrlList.get(i)).getName();
                SampleCoverVideo sampleCoverVideo = listener.player;
                // Picking the source already in use only shows a toast with its name, and nothing
                // is reloaded.
                if (sampleCoverVideo.mSourcePosition != i) {
                    // A switch happens only in player states 2 and 5. In any other state the click
                    // just closes the dialog.
                    if (sampleCoverVideo.mCurrentState == 2 || listener.player.mCurrentState == 5) {
                        SwitchVideoModel switchVideoModel = (SwitchVideoModel) listener.player.mUrlList.get(i);
                        if (switchVideoModel.getNeedPro()) {
                            AccountItem accountItem = Option.account;
                            // Pro sources need a logged-in account with the pro flag, and a null
                            // account counts as logged out. Otherwise a purchase dialog opens and
                            // the source stays unchanged.
                            boolean loginState = accountItem != null ? accountItem.getLoginState() : false;
                            if (loginState) {
                                AccountItem accountItem2 = Option.account;
                                Intrinsics.checkNotNull(accountItem2);
                                loginState = accountItem2.getPro();
                            }
                            if (!loginState) {
                                new BuyProDialog(listener.player.getContext(), switchVideoModel.getNeedPro()).showDialog();
                                return;
                            }
                        }
                        String str = switchVideoModel.getUrl();
                        // When an audio URL exists, the string passed on is built from the video
                        // URL, the "~~~~~~" marker and the audio URL.
                        if (switchVideoModel.getAudioUrl() != null) {
                            str = str + "~~~~~~" + switchVideoModel.getAudioUrl();
                        }
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_flag", Config.getUserDeviceFlag());
                            bundle.putString("action_time", FirebaseUtils.getCurrentTime());
                            bundle.putString("current_url", str);
                            bundle.putString("quality_size", name);
                            FirebaseUtils.getFilebaseAnalytics().logEvent("ifly_switch_quality", bundle);
                        } catch (Exception e) {
                            // analytics failures must not block the quality switch
                        }
                        listener.player.onVideoPause();
                        // The position is read before the player is released, so the new source
                        // can start from it.
                        long j2 = listener.player.mCurrentPosition;
                        listener.player.getGSYVideoManager().releaseMediaPlayer();
                        listener.player.cancelProgressTimer();
                        listener.player.hideAllWidget();
                        // The restart is posted 500 ms later, after the old player is released.
                        // The label and mSourcePosition are updated immediately.
                        new Handler().postDelayed(new SwitchVideoRestart(listener, str, j2, 1), 500);
                        SampleCoverVideo sampleCoverVideo2 = listener.player;
                        sampleCoverVideo2.mTypeText = name;
                        sampleCoverVideo2.mDefinitionTextView.setText(name);
                        listener.player.mSourcePosition = i;
                        return;
                    }
                    return;
                }
                Toast.makeText(sampleCoverVideo.getContext(), listener.player.getContext().getString(R.string.definition_already) + name, 1).show();
                return;
            default:
                return;
        }
    }
}
