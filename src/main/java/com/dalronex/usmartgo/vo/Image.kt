/*
 * Holds an image URI and its orientation, parcelled as one string followed by one int in that
 * order.
 */
package com.dalronex.usmartgo.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Image(
    val uri: String,
    val orientation: Int
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uri)
        out.writeInt(orientation)
    }

    companion object CREATOR: Parcelable.Creator<Image> {
        /**
         * Fields are read in the order writeToParcel wrote them, and a null uri fails the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel) = Image(
            uri = parcel.readString()!!,
            orientation = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<Image>(size)
    }

}
