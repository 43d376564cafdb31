/*
 * Fetches a site's functional areas from the Salesforce backend, saves them in ObjectBox, and
 * looks them up offline by site, name or id. The fetch uses one of two transports. With isDefault
 * false it builds a SOQL query from the decrypted site id and runs it through RestDataDownload.
 * With isDefault true it posts the caller-built request body through the shared Retrofit API.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import io.objectbox.query.QueryBuilder
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.data.local.FunctionalArea_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class FunctionalAreaRepository {
    
    /**
     * body is sent only on the Retrofit path, and siteId and context are used only on the
     * RestDataDownload path; an unsuccessful or unavailable Retrofit call yields null.
     */
    suspend fun getFunctionalArea(
        body: RequestBody,
        context: Context?,
        siteId: String?,
        isDefault: Boolean,
        client: RestClient?
    ): List<FunctionalArea>? {
        if(!isDefault){
            val fileDownloadObj = RestDataDownload()
            val soql = SOQL.getSoql("FunctionalArea__c", AppUtils.decrypt(siteId))
            return fileDownloadObj.callRestAPI(ApiVersionStrings.getVersionNumber(context), soql, FunctionalArea::class.java , client)
        }else {
            val retrofitApi = RetrofitBuilder.retrofitApi
            val response = retrofitApi?.getFunctionalArea(body)
            return if (response != null) {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    null
                }
            } else null
        }
    }
    
    /**
     * Stores the whole list in one put; any exception is swallowed, so callers get no signal that
     * nothing was saved.
     */
    fun saveFunctionalArea(functionalArea: List<FunctionalArea>) {
        try {
            ObjectBox.functionalAreaBox.put(functionalArea)
        } catch (e: Exception) {
            // Save failures are ignored
        }
    }
    
    /**
     * Exact, case-sensitive site match, sorted by name; an unknown site gives an empty list.
     */
    fun getFunctionalAreaOffline(siteId : String) : List<FunctionalArea>{
        val fa = ObjectBox.functionalAreaBox.query()
            .equal(FunctionalArea_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .order(FunctionalArea_.Name).build().find()
        
        return fa
    }
    
    /**
     * Matches the name exactly but ignoring case, across all sites, so one name may return areas
     * from several sites.
     */
    fun getFunctionalAreaFromName(functionalAreaName: String): List<FunctionalArea>{
        return ObjectBox.functionalAreaBox.query()
            .equal(FunctionalArea_.Name, functionalAreaName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .order(FunctionalArea_.Name).build().find()
    }
    
    /**
     * Requires both the area id and the site to match; returns the first match's name, or null
     * when nothing matches.
     */
    fun getFunctionalAreaName(siteId: String, faId: String): String?{
        return ObjectBox.functionalAreaBox.query()
            .equal(FunctionalArea_.functionalId, faId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .and()
            .equal(FunctionalArea_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()?.name
    }
    
    /**
     * Looks up by id alone, regardless of site, returning the first match or null.
     */
    fun getFunctionalAreaObject(faId: String): FunctionalArea? {
        return ObjectBox.functionalAreaBox.query()
            .equal(FunctionalArea_.functionalId, faId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().findFirst()
    }
}
