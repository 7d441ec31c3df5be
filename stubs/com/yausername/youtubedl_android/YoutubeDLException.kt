/*
 * Stand-in for youtubedl-android's YoutubeDLException (see YoutubeDL.kt): yt-dlp failed or could
 * not start.
 */
package com.yausername.youtubedl_android

class YoutubeDLException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
