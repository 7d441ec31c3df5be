package com.ixriro.iflydown.util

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
        val notFastClick = clickTime - lastClickTime >= 500L
        lastClickTime = clickTime
        return notFastClick
    }

    /**
     * Asks whether to remove a finished download from the history, with a box for deleting its
     * file too. Delete calls removeItem with the item and the box's state; cancel does nothing.
     */
    @JvmStatic
    fun showRemoveHistoryItemDialog(
        item: com.ixriro.iflydown.database.models.HistoryItem,
        activity: android.app.Activity,
        removeItem: (com.ixriro.iflydown.database.models.HistoryItem, Boolean) -> Unit
    ) {
        val deleteFile = booleanArrayOf(false)
        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
            .setTitle(activity.getString(com.ixriro.iflydown.R.string.delete_item) + " \"" + (item.title ?: "") + "\"")
            .setMultiChoiceItems(arrayOf(activity.getString(com.ixriro.iflydown.R.string.delete_file)), deleteFile) { _, _, checked ->
                deleteFile[0] = checked
            }
            .setNegativeButton(com.ixriro.iflydown.R.string.cancel, null)
            .setPositiveButton(com.ixriro.iflydown.R.string.delete) { _, _ -> removeItem(item, deleteFile[0]) }
            .show()
    }
}
