/*
 * Serializable pair of an action type and the id it targets, with constants for the remove and
 * re-download types.
 */
package com.ixriro.iflydown.database.models

import java.io.Serializable

data class ActionBean(val actionType: Int, val actionId: Long) : Serializable {
    companion object {
        const val TYPE_REMOVE = 1
        const val TYPE_RE_DOWNLOAD = 2
    }
}
