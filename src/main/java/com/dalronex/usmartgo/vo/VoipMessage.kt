/*
 * Pairs a required device with a required event and parcels them back to back with no marker. The
 * Device fields come first, then the Event fields.
 */
package com.dalronex.usmartgo.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VoipMessage(
    val device: Device,
    val event: Event
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        device.writeToParcel(out, flags)
        event.writeToParcel(out, flags)
    }

    companion object CREATOR: Parcelable.Creator<VoipMessage> {
        /**
         * The read order must match writeToParcel, or Event would consume the strings that Device
         * wrote.
         */
        override fun createFromParcel(parcel: Parcel) = VoipMessage(
            device = Device.CREATOR.createFromParcel(parcel),
            event = Event.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<VoipMessage>(size)
    }


}
