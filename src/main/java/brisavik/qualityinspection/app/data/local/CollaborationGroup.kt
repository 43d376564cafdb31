/*
 * Carries a group identifier as a local Long id plus the string bound to the JSON key "Id", and
 * moves it between Android components through a Parcel. writeToParcel writes a Long and then a
 * String, and the Parcel constructor must read them back in that same order.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollaborationGroup(var id: Long = 0, @Expose @SerializedName("Id") val requestIdGroup: String? = null): Parcelable {


        /**
         * Reads the values in the same order writeToParcel writes them, so changing the order in
         * only one place would silently put the wrong data in each field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(requestIdGroup)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CollaborationGroup> = object : Parcelable.Creator<CollaborationGroup> {
                        override fun createFromParcel(parcel: Parcel): CollaborationGroup {
                                return CollaborationGroup(parcel)
                        }

                        override fun newArray(size: Int): Array<CollaborationGroup?> {
                                return arrayOfNulls(size)
                        }
                }
                /**
                 * Holds the single key "Id", the same name that requestIdGroup is bound to.
                 */
                val COLLABARATION_GROUP_FIELDS_SYNC_DOWN = mutableListOf(
                        "Id"
                )


        }
}
