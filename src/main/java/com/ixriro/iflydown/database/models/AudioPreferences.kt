/*
 * Empty Parcelable holder for the audio options of one download.
 */
package com.ixriro.iflydown.database.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Audio options of one download, stored as JSON in downloads.audioPreferences. No option is read
 * by the app yet, so the object is empty.
 */
class AudioPreferences : Parcelable {
    /**
     * Writes nothing, and createFromParcel reads nothing; a new field must be added to both sides
     * in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    /**
     * Every instance equals every other, so hashCode returns one constant to stay consistent with
     * equals.
     */
    override fun equals(other: Any?): Boolean = other is AudioPreferences

    override fun hashCode(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPreferences> = object : Parcelable.Creator<AudioPreferences> {
            override fun createFromParcel(parcel: Parcel): AudioPreferences = AudioPreferences()

            override fun newArray(size: Int): Array<AudioPreferences?> = arrayOfNulls(size)
        }
    }
}
