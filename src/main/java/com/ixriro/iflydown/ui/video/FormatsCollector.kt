/*
 * Takes each format list from the observer and runs UpdateFormatsTask for it in a new coroutine on
 * the activity's lifecycle scope.
 */
package com.ixriro.iflydown.ui.video

import androidx.lifecycle.lifecycleScope
import com.ixriro.iflydown.database.models.Format
import kotlinx.coroutines.launch

class FormatsCollector(val activity: VideoDetailActivity) {


    suspend operator fun invoke(formats: List<Format>?) {
        // Null values, including the null that UpdateFormatsTask emits after applying a list, stop
        // here.
        formats ?: return
        runCatching {
            activity.run {
                activity.lifecycleScope.launch {
                    activity.run {
                        UpdateFormatsTask(formats, this).invoke()
                    }

                }
            }

        }
    }
}
