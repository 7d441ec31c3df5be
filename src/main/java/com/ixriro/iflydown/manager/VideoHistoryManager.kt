/*
 * One list held by the object for the whole process, so entries outlive the screen that added them
 * until it is cleared.
 */
package com.ixriro.iflydown.manager

import com.ixriro.iflydown.database.models.ResultItem

/**
 * The videos played before the current one on the online video screen, oldest first. The
 * previous button plays the last entry; VideoDetailActivity clears the list when it is created.
 */
object VideoHistoryManager {
    val historyList: MutableList<ResultItem> = ArrayList()
}
