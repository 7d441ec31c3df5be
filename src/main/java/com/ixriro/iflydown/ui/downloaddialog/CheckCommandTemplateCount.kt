/*
 * Fills the caller's IntRef with the stored command template total on the IO dispatcher, plus one
 * when the result URL fails the web URL pattern.
 */
package com.ixriro.iflydown.ui.downloaddialog

import android.util.Patterns
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadBottomSheetSimpleDialog.checkCommandTemplateCount(commandTemplateNr: Ref.IntRef) {
    withContext(Dispatchers.IO) {
        commandTemplateNr.element = commandTemplateDao.getTotalNumber()
        if (Patterns.WEB_URL.matcher(result.url).matches()) {
        } else {
            // For example, 3 stored templates and a non-URL result give 4.
            commandTemplateNr.element++
        }
    }
}
