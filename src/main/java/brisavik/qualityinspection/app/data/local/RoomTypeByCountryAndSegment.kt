/*
 * Holds one room-type-by-country-and-segment record, whose local id is not among the field names
 * this type lists for sync down.
 */
package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class for a RoomTypeByCountryAndSegment record
 *
 */
data class RoomTypeByCountryAndSegment(
    var id: Long = 0,
    @Expose
    @SerializedName("Id")
    val roomTypeBySegmentID: String? = null,
    val Available_Countries__c: String? = null,
    val Available_Segments__c: String? = null,
    @SerializedName("RoomType__c") val roomType__c: String? = null
) {
    /**
     * The list is a shared mutable object, so anything added to or removed from it changes the
     * fields for every later sync down.
     */
    companion object {
        //Room type by country and segment fields for SyncDown
        val ROOM_TYPE_COUNTRY_SEGMENT_FIELDS_SYNC_DOWN: MutableList<String> = mutableListOf(
            "Id",
            "Available_Countries__c",
            "Available_Segments__c",
            "RoomType__c"
        )
    }
}
