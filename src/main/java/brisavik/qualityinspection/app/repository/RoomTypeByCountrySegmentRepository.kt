/*
 * Loads room-type records for a country and segment from one of two remote sources, stores them in
 * ObjectBox, and later reads back the rows that match a site. The caller chains the steps: it
 * fetches a list, passes that list to saveRoomTypeByCountrySegment, and then filters. The filter
 * reads only from the local box, so it returns nothing until a save has run.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context

import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient

import io.objectbox.query.QueryBuilder

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.RoomTypeByCountryAndSegment
import brisavik.qualityinspection.app.data.local.RoomTypeByCountryAndSegment_
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class RoomTypeByCountrySegmentRepository {

    suspend fun getRoomTypeByCountrySegment(
        body: RequestBody?, siteId: String?,
        context: Context?,
        isDefault: Boolean,
        client: RestClient?
    ): List<RoomTypeByCountryAndSegment>? {
        // When the user is not a default login, the Salesforce REST client runs a SOQL query built
        // from the decrypted siteId. The body argument is not used on this path.
        if (!isDefault) {
            val restData = RestDataDownload()
            return restData.callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                SOQL.getSoql("RoomTypeByCountryAndSegment__mdt", AppUtils.decrypt(siteId)),
                RoomTypeByCountryAndSegment::class.java,
                client
            )

        } else {
            // The Retrofit path sends only the body and ignores siteId and context. It returns
            // null when retrofitApi is not built or the call fails, and it returns the body as it
            // came, which may also be null.
            val response = RetrofitBuilder.retrofitApi?.getRoomTypeByCountryAndSegment(body)
            if (response != null) {
                if (response.isSuccessful) {
                    return response.body()
                }
            }
            return null
        }
    }

    fun saveRoomTypeByCountrySegment(roomTypeByCountrySegmentList: List<RoomTypeByCountryAndSegment>) {
        try {
            // put inserts or updates each entity by its id. Any exception is only printed, so
            // callers cannot tell that a save failed.
            ObjectBox.roomTypeByCountrySegmentBox.put(roomTypeByCountrySegmentList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFilteredRoomCountrySegmentList(
        siteSegment: String?,
        siteCountry: String?
    ): MutableList<RoomTypeByCountryAndSegment> {
        // The two contains conditions are joined with AND and match case-insensitive substrings.
        // For example, a row whose Available_Countries__c holds "Norway" matches siteCountry
        // "norway" or "way", but only if its segment field also contains siteSegment.
        return ObjectBox.roomTypeByCountrySegmentBox.query()
            .contains(
                RoomTypeByCountryAndSegment_.Available_Countries__c,
                siteCountry,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .contains(
                RoomTypeByCountryAndSegment_.Available_Segments__c,
                siteSegment,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).build().find()

    }
}
