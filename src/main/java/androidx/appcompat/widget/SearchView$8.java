package androidx.appcompat.widget;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.compose.ui.Modifier$_CC;
import androidx.paging.Pager;

import com.bumptech.glide.load.Option$1;
import com.ixriro.iflydown.R;
import com.ixriro.iflydown.database.models.AccountItem;
import com.ixriro.iflydown.player.model.SwitchVideoModel;
import com.ixriro.iflydown.player.video.SampleCoverVideo;
import com.ixriro.iflydown.player.view.SwitchVideoTypeDialog;
import com.ixriro.iflydown.ui.dialog.BuyProDialog;
import com.ixriro.iflydown.util.FirebaseUtils;
import com.google.android.gms.measurement.internal.zziw;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import kotlin.LazyKt__LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * classId selects the owner type: 0 is SearchView, 1 is the quality dialog, and any other value is
 * MaterialAutoCompleteTextView.
 */
public final class SearchView$8 implements AdapterView.OnItemClickListener {
    public int classId;
    public final KeyEvent.Callback owner;

    public SearchView$8(KeyEvent.Callback callback, int i) {
        this.classId = i;
        this.owner = callback;
    }

    /**
     * The dialog constructor always uses classId 1.
     */
    public SearchView$8(SwitchVideoTypeDialog switchVideoTypeDialog) {
        this(switchVideoTypeDialog, 1);
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Object selectedItem;
        int i2 = this.classId;
        KeyEvent.Callback callback = this.owner;
        switch (i2) {
            case 0:
                ((SearchView) callback).onItemClicked(i);
                return;
            case 1:
                SwitchVideoTypeDialog switchVideoTypeDialog = (SwitchVideoTypeDialog) callback;
                // The dialog closes before any check, so it is gone even when the switch is
                // refused or does nothing.
                switchVideoTypeDialog.dismiss();
                Pager pager = switchVideoTypeDialog.onItemClickListener;
                String name = ((SwitchVideoModel) ((SampleCoverVideo) pager.flow).mUrlList.get(i)).getName();
                SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) pager.flow;
                // Picking the source already in use only shows a toast with its name, and nothing
                // is reloaded.
                if (sampleCoverVideo.mSourcePosition != i) {
                    // A switch happens only in player states 2 and 5. In any other state the click
                    // just closes the dialog.
                    if (sampleCoverVideo.mCurrentState == 2 || ((SampleCoverVideo) pager.flow).mCurrentState == 5) {
                        SwitchVideoModel switchVideoModel = (SwitchVideoModel) ((SampleCoverVideo) pager.flow).mUrlList.get(i);
                        if (switchVideoModel.getNeedPro()) {
                            AccountItem accountItem = Option$1.account;
                            // Pro sources need a logged-in account with the pro flag, and a null
                            // account counts as logged out. Otherwise a purchase dialog opens and
                            // the source stays unchanged.
                            boolean loginState = accountItem != null ? accountItem.getLoginState() : false;
                            if (loginState) {
                                AccountItem accountItem2 = Option$1.account;
                                Intrinsics.checkNotNull(accountItem2);
                                loginState = accountItem2.getPro();
                            }
                            if (!loginState) {
                                new BuyProDialog(((SampleCoverVideo) pager.flow).getContext(), switchVideoModel.getNeedPro()).showDialog();
                                return;
                            }
                        }
                        String str = switchVideoModel.getUrl();
                        // When an audio URL exists, the string passed on is built from the video
                        // URL, the "~~~~~~" marker and the audio URL.
                        if (switchVideoModel.getAudioUrl() != null) {
                            str = Modifier$_CC.m_4(str, "~~~~~~").append(switchVideoModel.getAudioUrl()).toString();
                        }
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("user_flag", LazyKt__LazyKt.getUserDeviceFlag());
                            bundle.putString("action_time", FirebaseUtils.getCurrentTime());
                            bundle.putString("current_url", str);
                            bundle.putString("quality_size", name);
                            FirebaseUtils.filebaseAnalytics.logEvent(bundle, "ifly_switch_quality");
                        } catch (Exception e) {
                            // analytics failures must not block the quality switch
                        }
                        ((SampleCoverVideo) pager.flow).onVideoPause();
                        // The position is read before the player is released, so the new source
                        // can start from it.
                        long j2 = ((SampleCoverVideo) pager.flow).mCurrentPosition;
                        ((SampleCoverVideo) pager.flow).getGSYVideoManager().releaseMediaPlayer();
                        ((SampleCoverVideo) pager.flow).cancelProgressTimer();
                        ((SampleCoverVideo) pager.flow).hideAllWidget();
                        // The restart is posted 500 ms later, after the old player is released.
                        // The label and mSourcePosition are updated immediately.
                        new Handler().postDelayed(new zziw(pager, str, j2, 1), 500);
                        SampleCoverVideo sampleCoverVideo2 = (SampleCoverVideo) pager.flow;
                        sampleCoverVideo2.mTypeText = name;
                        sampleCoverVideo2.mDefinitionTextView.setText(name);
                        ((SampleCoverVideo) pager.flow).mSourcePosition = i;
                        return;
                    }
                    return;
                }
                Toast.makeText(sampleCoverVideo.getContext(), ((SampleCoverVideo) pager.flow).getContext().getString(R.string.definition_already) + name, 1).show();
                return;
            default:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) callback;
                // A negative position means no row was passed, so the item comes from the popup's
                // current selection, or null when the popup is closed.
                if (i < 0) {
                    ListPopupWindow listPopupWindow = materialAutoCompleteTextView.modalListPopup;
                    if (!listPopupWindow.isShowing()) {
                        selectedItem = null;
                    } else {
                        selectedItem = listPopupWindow.mDropDownList.getSelectedItem();
                    }
                } else {
                    selectedItem = materialAutoCompleteTextView.getAdapter().getItem(i);
                }
                MaterialAutoCompleteTextView._access$100(materialAutoCompleteTextView, selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                ListPopupWindow listPopupWindow2 = materialAutoCompleteTextView.modalListPopup;
                if (onItemClickListener != null) {
                    // When the view or position is missing, the popup's selection replaces them.
                    // If the popup is closed, they become null, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        if (!listPopupWindow2.isShowing()) {
                            view = null;
                        } else {
                            view = listPopupWindow2.mDropDownList.getSelectedView();
                        }
                        if (!listPopupWindow2.isShowing()) {
                            i = -1;
                        } else {
                            i = listPopupWindow2.mDropDownList.getSelectedItemPosition();
                        }
                        if (!listPopupWindow2.isShowing()) {
                            j = Long.MIN_VALUE;
                        } else {
                            j = listPopupWindow2.mDropDownList.getSelectedItemId();
                        }
                    }
                    onItemClickListener.onItemClick(listPopupWindow2.mDropDownList, view, i, j);
                }
                // The popup is dismissed after every click, whether or not a listener is set.
                listPopupWindow2.dismiss();
                return;
        }
    }
}
