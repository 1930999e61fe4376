/*
 * Wraps an optional VoIP message taken from the JSON key device_voip. It parcels that message
 * behind a 0/1 presence marker, so an absent voip costs a single int.
 */
package com.dalronex.usmartgo.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PassThroughMessage(
    @SerializedName("device_voip")
    val voip: VoipMessage?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        voip.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<PassThroughMessage> {
        /**
         * An int of 0 yields a message with a null voip, and any other value reads a full
         * VoipMessage from the bytes that follow.
         */
        override fun createFromParcel(parcel: Parcel) = PassThroughMessage(
            voip = if (parcel.readInt() == 0) null else VoipMessage.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PassThroughMessage>(size)

    }

}
