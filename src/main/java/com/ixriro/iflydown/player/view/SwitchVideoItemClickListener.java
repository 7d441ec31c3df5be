/*
 * Carries out a quality pick from the dialog's list: it resolves the tapped position to an entry
 * of the player's mUrlList, turns away same-source, idle-player and non-pro cases, and otherwise
 * tears the current playback down and posts a SwitchVideoRestart that sets the new source up. The
 * dialog must hold a SwitchVideoListener for its player, and its rows must be in mUrlList order,
 * since position indexes mUrlList directly.
 */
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

/**
 * The quality list of a SwitchVideoTypeDialog: a tap switches its player to the picked source.
 * classId 1 is the dialog's list.
 */
public final class SwitchVideoItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Any value other than 1 makes onItemClick do nothing.
     */
    public int classId;
    public final SwitchVideoTypeDialog owner;

    public SwitchVideoItemClickListener(SwitchVideoTypeDialog dialog, int classId) {
        this.classId = classId;
        this.owner = dialog;
    }

    /**
     * The dialog constructor always uses classId 1.
     */
    public SwitchVideoItemClickListener(SwitchVideoTypeDialog dialog) {
        this(dialog, 1);
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.classId) {
            case 1:
                SwitchVideoTypeDialog dialog = this.owner;
                // The dialog closes before any check, so it is gone even when the switch is
                // refused or does nothing.
                dialog.dismiss();
                SwitchVideoListener listener = dialog.onItemClickListener;
                // Read before any check, because the toast, the analytics event and the new label
                // all use it.
                String name = listener.player.mUrlList.get(position).getName();
                SampleCoverVideo player = listener.player;
                // Picking the source already in use only shows a toast with its name, and nothing
                // is reloaded.
                if (player.mSourcePosition != position) {
                    // A switch happens only while the player plays or is paused. In any other state
                    // the click just closes the dialog.
                    if (player.mCurrentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
                            || listener.player.mCurrentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                        SwitchVideoModel switchVideoModel = listener.player.mUrlList.get(position);
                        if (switchVideoModel.getNeedPro()) {
                            AccountItem accountItem = Option.account;
                            // Pro sources need a logged-in account with the pro flag, and a null
                            // account counts as logged out. Otherwise a purchase dialog opens and
                            // the source stays unchanged.
                            boolean loginState = accountItem != null ? accountItem.getLoginState() : false;
                            if (loginState) {
                                AccountItem accountItem2 = Option.account;
                                Intrinsics.checkNotNull(accountItem2);
                                // checkNotNull re-reads Option.account and throws if it became
                                // null after the first read; with a logged-in account the pro flag
                                // then decides. Example: logged in but not pro leaves loginState
                                // false and opens the purchase dialog.
                                loginState = accountItem2.getPro();
                            }
                            if (!loginState) {
                                // needPro is always true on this path.
                                new BuyProDialog(listener.player.getContext(), switchVideoModel.getNeedPro()).showDialog();
                                return;
                            }
                        }
                        String source = switchVideoModel.getUrl();
                        // When an audio URL exists, the string passed on is built from the video
                        // URL, the "~~~~~~" marker and the audio URL.
                        if (switchVideoModel.getAudioUrl() != null) {
                            source = source + "~~~~~~" + switchVideoModel.getAudioUrl();
                        }
                        try {
                            // The event records the picked source and label before the switch
                            // runs, so it is logged even if the new source later fails to play.
                            Bundle bundle = new Bundle();
                            bundle.putString("user_flag", Config.getUserDeviceFlag());
                            bundle.putString("action_time", FirebaseUtils.getCurrentTime());
                            bundle.putString("current_url", source);
                            bundle.putString("quality_size", name);
                            FirebaseUtils.getFirebaseAnalytics().logEvent("ifly_switch_quality", bundle);
                        } catch (Exception e) {
                            // analytics failures must not block the quality switch
                        }
                        listener.player.onVideoPause();
                        // The position is read before the player is released, so the new source
                        // can start from it.
                        long playPosition = listener.player.mCurrentPosition;
                        // The old player is released, its progress timer stopped and the controls
                        // hidden before the restart sets the new source up.
                        listener.player.getGSYVideoManager().releaseMediaPlayer();
                        listener.player.cancelProgressTimer();
                        listener.player.hideAllWidget();
                        // The restart is posted 500 ms later, after the old player is released.
                        // The label and mSourcePosition are updated immediately.
                        new Handler().postDelayed(new SwitchVideoRestart(listener, source, playPosition, 1), 500);
                        listener.player.mTypeText = name;
                        listener.player.mDefinitionTextView.setText(name);
                        // The restart's setUp recomputes mSourcePosition from the new source and,
                        // built with the same separator, finds this position again: picking entry
                        // 2 sets 2 now and again after 500 ms.
                        listener.player.mSourcePosition = position;
                        return;
                    }
                    // Any other state, such as preparing or completed, ends here with the dialog
                    // already closed.
                    return;
                }
                // The message is the definition_already string followed directly by the entry's
                // name.
                Toast.makeText(player.getContext(), listener.player.getContext().getString(R.string.definition_already) + name, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
