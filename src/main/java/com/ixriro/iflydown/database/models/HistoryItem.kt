/*
 * Keeps a finished download as a Room row and a Parcelable; createFromParcel reads the fields in
 * exactly the order writeToParcel writes them, which matches the constructor.
 */
package com.ixriro.iflydown.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel

/**
 * One finished download (table history). downloadPath is the saved file; type and format are
 * stored as text through Converters.
 */
@Entity(tableName = "history")
data class HistoryItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var url: String?,
    var title: String?,
    var author: String?,
    var thumb: String?,
    var downloadPath: String,
    var type: DownloadViewModel.Type,
    var format: Format,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(thumb)
        parcel.writeString(downloadPath)
        // Stored by name; valueOf on the read side throws if the name is not a current Type
        // constant.
        parcel.writeString(type.name)
        parcel.writeParcelable(format, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryItem> = object : Parcelable.Creator<HistoryItem> {
            // The ClassLoader form of readParcelable is deprecated, hence the suppression. A null
            // downloadPath read back becomes "", which keeps the non-null field valid.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): HistoryItem = HistoryItem(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "",
                DownloadViewModel.Type.valueOf(parcel.readString()!!),
                parcel.readParcelable<Format>(Format::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<HistoryItem?> = arrayOfNulls(size)
        }
    }
}
