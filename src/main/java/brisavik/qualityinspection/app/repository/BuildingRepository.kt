/*
 * Loads buildings for a site either through a SOQL query sent with the Salesforce RestClient or
 * through a Retrofit call with a caller-built request body, and keeps them in an ObjectBox box for
 * offline reads. Fetching does not store anything, so saveBuildings must run before the offline
 * queries can see new data. Every local lookup matches the site or building id exactly and
 * case-sensitively.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import io.objectbox.query.QueryBuilder
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.data.local.Building_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class BuildingRepository {
    suspend fun getBuildings(body: RequestBody?, context: Context?, siteId: String?, isDefault : Boolean, client : RestClient?): List<Building>? {

        // On the non-default path the encrypted site id is decrypted and built into a Building__c
        // query, with the API version taken from the context.
        if (!isDefault) {
            val restDataDownload = RestDataDownload()
            return restDataDownload.callRestAPI(ApiVersionStrings.getVersionNumber(context), SOQL.getSoql("Building__c", AppUtils.decrypt(siteId)), Building::class.java, client)
        } else {
            val response = RetrofitBuilder.retrofitApi?.getBuilding(body)
            // A missing Retrofit API, a null response and a non-2xx response all return null, the
            // same as an empty body.
            return if (response!=null && response.isSuccessful) response.body() else null
        }
    }

    fun saveBuildings(buildingList: List<Building>) {
        try {
        // Any exception from put is caught and dropped, so the caller gets no sign that the save
        // failed.
        ObjectBox.buildingsBox.put(buildingList)
        } catch (_ : Exception) {}
    }

    /**
     * Sorted by Name and returned as a mutable list; getBuildingFromSiteId applies the same filter
     * without ordering.
     */
    fun getBuildingOffline(siteId: String): MutableList<Building> {
        return ObjectBox.buildingsBox.query()
            .equal(Building_.site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .order(Building_.Name).build().find().toMutableList()
    }

    fun getBuildingFromSiteId(siteId: String):List<Building> {
        return ObjectBox.buildingsBox.query().equal(Building_.site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
    }

    fun getBuildingFromId(id : String?) : Building? {
        // findFirst returns null when no building has a matching buildingID.
        return ObjectBox.buildingsBox.query().equal(Building_.buildingID, id?:"", QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
    }

    fun getBuildingNameById(id: String?): String? {
        // Uses the same lookup as getBuildingFromId and yields null when nothing matches.
        return ObjectBox.buildingsBox.query().equal(Building_.buildingID, id?:"", QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()?.name
    }
}
