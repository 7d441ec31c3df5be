/*
 * Inflates only the loading_view layout; the two view model fields are set by the screen and read
 * only in onCancel.
 */
package com.ixriro.iflydown.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixriro.iflydown.database.viewmodel.CommonServiceViewModel
import com.ixriro.iflydown.database.viewmodel.ResultViewModel
import com.ixriro.iflydown.databinding.LoadingViewBinding

/**
 * The spinner a screen shows (tag "Loading") while it looks a link up. The screen hands over the
 * view models doing the lookup before it shows the dialog; backing out of the dialog cancels their
 * lookups, so nothing opens after the user gave up waiting.
 */
class LoadingDialog : DialogFragment() {
    var commonServiceViewModel: CommonServiceViewModel? = null
    var resultViewModel: ResultViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LoadingViewBinding.inflate(inflater, container, false).root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs when the dialog is cancelled, as by the back button, and not when dismiss
        // is called, so a finished lookup is not cancelled; a null view model is skipped.
        commonServiceViewModel?.cancelYoutubeiQueryJob()
        resultViewModel?.cancelQueries()
    }

    /** Closes the dialog; with allowStateLoss also after the screen's state was saved. */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        // dismissAllowingStateLoss commits even after onSaveInstanceState, where dismiss would
        // throw IllegalStateException.
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
