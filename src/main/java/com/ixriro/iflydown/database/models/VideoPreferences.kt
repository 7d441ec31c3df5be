/*
 * Carries the ids of the audio formats to merge into one video download, and parcels them as a
 * string list.
 */
package com.ixriro.iflydown.database.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Video options of one download, stored as JSON in downloads.videoPreferences.
 * audioFormatIDs holds the format_id of each audio track to merge into the video.
 */
data class VideoPreferences(
    var audioFormatIDs: MutableList<String> = mutableListOf(),
) : Parcelable {
    /**
     * readStringList on the other side fills a new ArrayList, so a round trip gives an equal
     * object holding its own list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(audioFormatIDs)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPreferences> = object : Parcelable.Creator<VideoPreferences> {
            override fun createFromParcel(parcel: Parcel): VideoPreferences =
                VideoPreferences(ArrayList<String>().also { parcel.readStringList(it) })

            override fun newArray(size: Int): Array<VideoPreferences?> = arrayOfNulls(size)
        }
    }
}
