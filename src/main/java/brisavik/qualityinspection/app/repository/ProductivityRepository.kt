/*
 * Loads productivity records from one of two sources, chosen by isDefault: a SOQL query run
 * through RestDataDownload, or the Retrofit endpoint. The SOQL path decrypts siteId, builds
 * country and segment filters from sites that SiteRepository finds, and adds them to the query.
 * saveProductivity and the roomType overload of getProductivity touch only the local box.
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
import brisavik.qualityinspection.app.data.local.Productivity
import brisavik.qualityinspection.app.data.local.Productivity_
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.qualityinspection.app.utils.StringUtils

class ProductivityRepository {

    suspend fun getProductivity(
        body: RequestBody,
        siteId: String,
        context: Context,
        isDefault: Boolean,
        client: RestClient?
    ): List<Productivity>? {

        if (!isDefault) {
            // siteId arrives encrypted and must be decrypted before the site lookup.
            val additionalFilters = getAdditionalFilters(AppUtils.decrypt(siteId))
            val apiVersion = ApiVersionStrings.getVersionNumber(context)
            return RestDataDownload().callRestAPI(
                apiVersion,
                SOQL.getProductivitySoql("Productivity__c",additionalFilters),
                Productivity::class.java,
                client
            )
        } else {
            // body is used only on this path, and siteId and client only on the other.
            val response = RetrofitBuilder.retrofitApi?.getProductivity(body)
            return if (response != null && response.isSuccessful) {
                response.body()
            } else
                null
        }
    }

    /**
     * Builds the text " and Country__c In (...)  and Segment__c In (...)", with the country clause
     * first. Values are gathered quoted and comma-terminated, e.g. segments A and B give
     * "'A','B',", and each list is passed through StringUtils.method before it is wrapped.
     */
    private fun getAdditionalFilters(siteId: String): String {
        var initialSegment = ""
        var initialCountry = ""
        var segments = ""
        var countries = ""
        val repoSite = SiteRepository().getSitesFromId(siteId)
        for (site in repoSite) {
            // A value is skipped when it already appears as a substring of the accumulated text,
            // not only when it is an exact repeat.
            if (!initialSegment.contains(site.brisavikSegment__c.toString())){
                initialSegment+="'"+site.brisavikSegment__c+"',"
            }
            if (!initialCountry.contains(site.billingCountry.toString())){
                initialCountry+="'"+site.billingCountry+"',"
            }
        }

        segments = " and Segment__c In (".plus(StringUtils.method(initialSegment)).plus(")")
        countries = " and Country__c In (".plus(StringUtils.method(initialCountry)).plus(") ")
        return countries.plus(segments)
    }

    fun saveProductivity(productivityList: List<Productivity>) {
        try {
            // Any exception from put is discarded, so callers get no sign that a save failed.
            ObjectBox.productivityBox.put(productivityList)
        } catch (e: Exception) {

        }
    }

    /**
     * Matches records whose RoomType__c contains roomType anywhere, ignoring case, so "office"
     * matches "Open Office".
     */
    fun getProductivity(roomType: String): List<Productivity> {
      return ObjectBox.productivityBox.query().contains(
            Productivity_.RoomType__c,
            roomType, QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().find()
    }
}
