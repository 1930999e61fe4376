/*
 * Describes an event with a name, a creation time, an optional stream id and an optional image.
 * Gson maps the snake_case JSON keys to these fields. The parcel form writes the three strings
 * first, then the image behind a leading int marker.
 */
package com.dalronex.usmartgo.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Event(
    val name: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("stream_id")
    val streamId: String?,
    val image: Image?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(createdAt)
        out.writeString(streamId)
        // A 0 marker means there is no image, and a 1 means the Image fields follow.
        // createFromParcel reads this int first to decide whether to read an Image at all.
        image.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel) = Event(
            name = parcel.readString()!!,
            createdAt = parcel.readString()!!,
            streamId = parcel.readString(),
            image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Event>(size)
    }

}
