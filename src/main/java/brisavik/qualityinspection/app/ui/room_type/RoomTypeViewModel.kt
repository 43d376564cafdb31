/*
 * Builds the room-type pick list for a site and filters it by search text. getRoomType runs on the
 * IO dispatcher and reads the site's segment and billing country. It takes the first matching
 * room-country-segment record, splits its room types on CRLF and keeps only those found in the
 * locally stored room metadata. The resulting labels go to listRoomType, which search later
 * filters case-insensitively into its own LiveData.
 */
package brisavik.qualityinspection.app.ui.room_type

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.MetadataRoom
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.repository.RoomTypeByCountrySegmentRepository
import brisavik.qualityinspection.app.repository.SiteRepository

class RoomTypeViewModel : ViewModel() {

    /**
     * Holds the labels of the last built pick list, including the leading select label; search
     * reads it, so it finds nothing until getRoomType has produced a value.
     */
    internal val listRoomType = MutableLiveData<List<String>>()
    private val listRoomTypeFiltered = MutableLiveData<List<String>>()

    fun getRoomType(siteId: String, context: Context): LiveData<LinkedHashMap<String, String>> =
        liveData(Dispatchers.IO) {
            var finalList = linkedMapOf<String, String>()

            val siteList = SiteRepository().getSitesFromId(siteId)
                ?: listOf()

            // With no site, or no matching record, the map stays empty, so observers get an empty
            // map and an empty label list.
            if (siteList.isNotEmpty()) {
                val segmentString = siteList[0].brisavikSegment__c
                val countryString = siteList[0].billingCountry

                val roomCountrySegmentList =
                    RoomTypeByCountrySegmentRepository()
                        .getFilteredRoomCountrySegmentList(segmentString, countryString) ?: listOf()

                if (roomCountrySegmentList.isNotEmpty())
                    finalList =
                        getTheExactRoomTypePickList(
                            getPlistRoom(),
                            roomCountrySegmentList[0].roomType__c?.split("\r\n") ?: listOf(),
                            context
                        )
            }
            // postValue is used because this block runs on an IO thread.
            listRoomType.postValue(finalList.values.toList())
            emit(finalList)
        }

    internal fun getTheExactRoomTypePickList(
        plist: List<MetadataRoom>,
        roomTypeString: List<String>,
        context: Context
    ): LinkedHashMap<String, String> {
        val list = linkedMapOf<String, String>()
        list[""] = context.getString(R.string.select)
        // Result order follows the metadata order, not the record's order: metadata A, B, C with
        // record values C and A yields select, A, C. Repeated record values rewrite the same key,
        // and a null label becomes an empty string.
        plist.forEach { metadataRoom ->
            roomTypeString.forEach {
                if (it == metadataRoom.value)
                    list[metadataRoom.value] = metadataRoom.label ?: ""
            }
        }
        return list
    }

    fun search(searchText: String?): MutableLiveData<List<String>> {
        @Suppress("UNCHECKED_CAST")
        (listRoomTypeFiltered.value as? MutableList<String>)?.clear()
        val listRoomNew = mutableListOf<String>()
        if (searchText != null) {
            listRoomType.value?.forEach {
                if (it.contains(searchText, true))
                    listRoomNew.add(it)
            }
        }
        listRoomTypeFiltered.value = listRoomNew
        return listRoomTypeFiltered
    }

    internal fun getPlistRoom(): List<MetadataRoom> {
        return ObjectBox.metadataRoomBox.query().build().find()
    }

}
