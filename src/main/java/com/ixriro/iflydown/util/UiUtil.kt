/*
 * Shared screen helpers: a 500 ms tap throttle kept in the static lastClickTime, file sharing
 * through FileProvider and the system chooser, a confirmation dialog for removing a history item,
 * and a one-time display of a download refusal from DownloadViewModel. Only the throttle keeps
 * state; the other helpers act on their arguments.
 */
package com.ixriro.iflydown.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixriro.iflydown.R
import com.ixriro.iflydown.database.models.HistoryItem
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel
import com.ixriro.iflydown.database.viewmodel.HistoryViewModel
import java.io.File

/** Screen helpers shared by many screens. */
object UiUtil {
    /** When the last tap went through fastClick or a caller's own check, in epoch milliseconds. */
    @JvmField
    var lastClickTime: Long = 0L

    /**
     * True when at least 500 ms have passed since the previous tap, so this one may act. Every
     * call, let through or not, becomes the previous tap.
     */
    @JvmStatic
    fun fastClick(): Boolean {
        val clickTime = System.currentTimeMillis()
        // Taps at 1000 and 1300 ms give false for the second, and a third at 1700 is also false
        // because the 1300 tap reset the clock. Starting from 0, the first tap always passes.
        val notFastClick = clickTime - lastClickTime >= 500L
        lastClickTime = clickTime
        return notFastClick
    }

    /**
     * Offers the files to other apps through a chooser, as content uris of the app's FileProvider
     * that the receiving app may read.
     */
    @JvmStatic
    fun shareFileIntent(context: Context, paths: List<String>) {
        val uris = paths.map {
            // The authority is the package name plus ".fileprovider". getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(it))
        }
        // No paths means no chooser is shown.
        if (uris.isEmpty()) return
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
        }
        val types = paths.map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension) ?: "*/*" }.distinct()
        intent.type = types.singleOrNull() ?: "*/*"
        // The read grant travels with the intent so the receiving app can open the content uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Asks whether to remove a finished download from the history, with a box for deleting its
     * file too. Delete calls removeItem with the item and the box's state; cancel does nothing.
     */
    @JvmStatic
    fun showRemoveHistoryItemDialog(
        item: HistoryItem,
        activity: Activity,
        removeItem: (HistoryItem, Boolean) -> Unit
    ) {
        // The one-slot array lets both listener lambdas share the box's state, and it also starts
        // the box unchecked.
        val deleteFile = booleanArrayOf(false)
        MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(R.string.delete_item) + " \"" + (item.title ?: "") + "\"")
            .setMultiChoiceItems(arrayOf(activity.getString(R.string.delete_file)), deleteFile) { _, _, checked ->
                deleteFile[0] = checked
            }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.delete) { _, _ -> removeItem(item, deleteFile[0]) }
            .show()
    }

    /**
     * Shows why DownloadViewModel refused the last queue request (the daily limit, for one), then
     * clears the state so that it is shown once.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleDownloadsResponse(
        activity: FragmentActivity,
        lifecycleScope: LifecycleCoroutineScope,
        fragmentManager: FragmentManager,
        state: DownloadViewModel.DownloadsUiState,
        downloadViewModel: DownloadViewModel,
        historyViewModel: HistoryViewModel,
    ) {
        // Without an errorMessage nothing happens, so a cleared state shows no toast.
        val message = state.errorMessage ?: return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        downloadViewModel.uiState.value = DownloadViewModel.DownloadsUiState()
    }
}
