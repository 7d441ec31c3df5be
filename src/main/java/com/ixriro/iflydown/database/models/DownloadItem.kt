/*
 * Models a queued or running download as a Room row that can also travel in a Parcel.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order, which is also
 * the constructor's parameter order, because the reader passes its values by position. The nested
 * Format, AudioPreferences and VideoPreferences objects go through their own CREATORs.
 */
package com.ixriro.iflydown.database.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixriro.iflydown.database.viewmodel.DownloadViewModel

/**
 * One row of the downloads table. The constructor order is the column order that the DAO mappers
 * use. type, format, allFormats, audioPreferences and videoPreferences are stored as text through
 * Converters. status holds a DownloadRepository.Status name.
 */
@Entity(tableName = "downloads")
data class DownloadItem(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    var url: String?,
    var title: String?,
    var author: String?,
    var thumb: String?,
    var duration: String?,
    var type: DownloadViewModel.Type,
    var format: Format,
    var container: String?,
    var downloadSections: String?,
    var allFormats: ArrayList<Format>,
    var downloadPath: String?,
    var website: String?,
    var downloadSize: String?,
    var playlistTitle: String?,
    var audioPreferences: AudioPreferences,
    var videoPreferences: VideoPreferences,
    var extraCommands: String?,
    var customFileNameTemplate: String?,
    @ColumnInfo(name = "SaveThumb")
    var SaveThumb: Boolean,
    var status: String?,
    var downloadStartTime: Long,
    var logID: Long?,
    var playlistURL: String?,
    var playlistIndex: Int?,
    var progress: Int?,
    @ColumnInfo(defaultValue = "0")
    var needPro: Boolean,
) : Parcelable {

    /**
     * Any field added, removed or moved here needs the same change at the matching argument of
     * createFromParcel, or every later value is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeString(thumb)
        parcel.writeString(duration)
        // The enum travels as its name and comes back through valueOf, which throws if the name is
        // not a current Type constant.
        parcel.writeString(type.name)
        parcel.writeParcelable(format, flags)
        parcel.writeString(container)
        parcel.writeString(downloadSections)
        // Written as a count followed by each Format; the reader rebuilds a fresh ArrayList with
        // Format.CREATOR.
        parcel.writeTypedList(allFormats)
        parcel.writeString(downloadPath)
        parcel.writeString(website)
        parcel.writeString(downloadSize)
        parcel.writeString(playlistTitle)
        parcel.writeParcelable(audioPreferences, flags)
        parcel.writeParcelable(videoPreferences, flags)
        parcel.writeString(extraCommands)
        parcel.writeString(customFileNameTemplate)
        // Booleans go out as 1 or 0 and are read back as readInt() != 0.
        parcel.writeInt(if (SaveThumb) 1 else 0)
        parcel.writeString(status)
        parcel.writeLong(downloadStartTime)
        // writeValue tags the value with its type, so a null logID stays null instead of turning
        // into 0; playlistIndex and progress rely on the same.
        parcel.writeValue(logID)
        parcel.writeString(playlistURL)
        parcel.writeValue(playlistIndex)
        parcel.writeValue(progress)
        parcel.writeInt(if (needPro) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadItem> = object : Parcelable.Creator<DownloadItem> {
            // The ClassLoader-only readParcelable and readValue forms are deprecated on newer
            // Android versions, hence the suppression.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): DownloadItem {
                // One loader serves every nested readParcelable and readValue below; each !!
                // throws if a non-null field comes back null.
                val loader = DownloadItem::class.java.classLoader
                return DownloadItem(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    DownloadViewModel.Type.valueOf(parcel.readString()!!),
                    parcel.readParcelable<Format>(loader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    ArrayList<Format>().also { parcel.readTypedList(it, Format.CREATOR) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<AudioPreferences>(loader)!!,
                    parcel.readParcelable<VideoPreferences>(loader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<DownloadItem?> = arrayOfNulls(size)
        }
    }
}
