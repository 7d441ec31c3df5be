/*
 * Describes one downloadable stream (ids, codecs, size, height) and flattens it into a Parcel in
 * declaration order. The reader must consume the values in the same order and with the same kind
 * of call as the writer.
 */
package com.ixriro.iflydown.database.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One media format of a result, as the extractor reports it. Stored as JSON inside the
 * downloads, results and history rows (see Converters), and carried in intents as part of
 * DownloadItem, ResultItem and HistoryItem.
 */
data class Format(
    var format_id: String = "",
    var container: String = "",
    var vcodec: String = "",
    var acodec: String = "",
    var url: String? = "",
    var filesize: Long? = 0L,
    var format_note: String = "",
    var height: Int? = null,
) : Parcelable {

    /**
     * Gson fills fields by reflection and leaves a field that is missing from the JSON null, even
     * where Kotlin declares it non-null. These two read the container and the note safely.
     */
    val containerStr: String
        get() = (container as String?) ?: ""

    val formatNoteStr: String
        get() = (format_note as String?) ?: ""

    /**
     * filesize and height go through writeValue so that null survives; the strings use
     * writeString, which accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(format_id)
        parcel.writeString(container)
        parcel.writeString(vcodec)
        parcel.writeString(acodec)
        parcel.writeString(url)
        parcel.writeValue(filesize)
        parcel.writeString(format_note)
        parcel.writeValue(height)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Format> = object : Parcelable.Creator<Format> {
            // Null strings are replaced by "" on read, so a Format whose container Gson left null
            // is written as null and comes back as "". Only url stays nullable.
            override fun createFromParcel(parcel: Parcel): Format = Format(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString() ?: "",
                parcel.readValue(Int::class.java.classLoader) as Int?,
            )

            override fun newArray(size: Int): Array<Format?> = arrayOfNulls(size)
        }
    }
}
