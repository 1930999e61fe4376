/*
 * Carries a device id and an optional name through an Android Parcel, and writeToParcel and
 * CREATOR must handle the fields in the same order.
 */
package com.dalronex.usmartgo.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Device(
    val id: String,
    val name: String?
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<Device> {
        /**
         * The id is read with !!, so this assumes the parcel was written by writeToParcel with a
         * non-null id in first place.
         */
        override fun createFromParcel(parcel: Parcel) = Device(
            id = parcel.readString()!!,
            name = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Device>(size)
    }
}
