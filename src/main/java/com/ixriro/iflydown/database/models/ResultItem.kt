/*
 * Holds a looked-up media item as a Room row and a Parcelable, and merges fresher lookup data into
 * itself. updateItemInfo changes the receiver in place, and the parcel methods write and read the
 * fields in constructor order.
 */
package com.ixriro.iflydown.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search or page result (table results). formats is stored as JSON through Converters.
 * urls holds the chosen stream urls, a video url and an audio url joined by "~~~~~~", and is
 * only valid for a while after creationTime.
 */
@Entity(tableName = "results")
data class ResultItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var url: String?,
    var title: String?,
    var author: String?,
    var duration: String?,
    var thumb: String?,
    var formats: List<Format> = ArrayList(),
    var urls: String = "",
    var creationTime: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * Takes over what a fresh lookup of the same video found: empty text fields are filled from
     * it and, when updateFormats is true and it found formats, its formats and creationTime
     * replace the stale ones, and so do its urls when it has chosen any (the source that is
     * playing stays otherwise). A null lookup changes nothing.
     */
    fun updateItemInfo(newItem: ResultItem?, updateFormats: Boolean) {
        if (newItem == null) return
        // Only blank fields are filled: a title of "" takes the lookup's "Clip", while an existing
        // "Old" stays.
        if (title.isNullOrEmpty()) title = newItem.title
        if (author.isNullOrEmpty()) author = newItem.author
        if (duration.isNullOrEmpty()) duration = newItem.duration
        if (thumb.isNullOrEmpty()) thumb = newItem.thumb
        // With updateFormats true but an empty lookup list, formats, urls and creationTime all
        // stay as they were, so the old timestamp keeps dating the old urls.
        if (updateFormats && newItem.formats.isNotEmpty()) {
            formats = newItem.formats
            // When the lookup brings formats but no urls, the current urls are kept while
            // creationTime still moves to the lookup's time.
            if (newItem.urls.isNotEmpty()) urls = newItem.urls
            creationTime = newItem.creationTime
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(duration)
        parcel.writeString(thumb)
        // formats is declared as a List, so the reader always rebuilds it as an ArrayList through
        // Format.CREATOR.
        parcel.writeTypedList(formats)
        parcel.writeString(urls)
        parcel.writeLong(creationTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultItem> = object : Parcelable.Creator<ResultItem> {
            // urls is non-null, so a null read back becomes "".
            override fun createFromParcel(parcel: Parcel): ResultItem = ResultItem(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ArrayList<Format>().also { parcel.readTypedList(it, Format.CREATOR) },
                parcel.readString() ?: "",
                parcel.readLong(),
            )

            override fun newArray(size: Int): Array<ResultItem?> = arrayOfNulls(size)
        }
    }
}
