/*
 * Small extension helpers: debug logging under one shared tag, the device's Android id, and
 * turning a document or tree uri path into a file-system path. formatPath takes the last document
 * id, splits it at its first colon into a volume and a relative part, and maps the volume to a
 * storage root.
 */
package com.ixriro.iflydown.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.ixriro.base.`BaseApp$Companion`

private const val LOG_TAG = "iFlyDown"

/** Writes this text to the debug log under tag. */
fun String.log(tag: String = LOG_TAG) {
    Log.d(tag, this)
}

/** Writes msg to the debug log. */
fun log(msg: String) = msg.log()

/** The Android id of this device, or an empty string when the system gives none. */
@SuppressLint("HardwareIds")
fun Context.getAndroidID(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

/**
 * Turns the path of a shared document uri into a file path: "/document/primary:Download/a.txt"
 * becomes "<external storage>/Download/a.txt", "/tree/1234-ABCD:Movies" becomes
 * "/storage/1234-ABCD/Movies" and "/document/raw:/storage/x/a.txt" becomes "/storage/x/a.txt".
 * Any other path, a plain file path among them, is returned unchanged.
 */
fun String.formatPath(): String {
    // A tree uri may end in a document of its own, and that last document id is the file.
    val documentId = when {
        // "/document/" is checked before "/tree/", so "/tree/primary:A/document/primary:A/b.mp4"
        // yields "primary:A/b.mp4".
        contains("/document/") -> substringAfterLast("/document/")
        contains("/tree/") -> substringAfterLast("/tree/")
        else -> return this
    }
    // The empty default means an id with no colon, such as "/document/12", gives an empty volume,
    // and the path comes back unchanged.
    val volume = documentId.substringBefore(':', "")
    val relative = documentId.substringAfter(':', "").trimStart('/')
    return when {
        volume.isEmpty() -> this
        // A raw id already holds an absolute path after the colon, which is kept with its leading
        // slash.
        volume == "raw" -> documentId.substringAfter(':')
        else -> {
            val root = if (volume == "primary") {
                `BaseApp$Companion`.getExternalStoragePath()
            } else {
                "/storage/$volume"
            }
            if (relative.isEmpty()) root else "$root/$relative"
        }
    }
}
