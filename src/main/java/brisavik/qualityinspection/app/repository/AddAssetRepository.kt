/*
 * Builds a query for asset templates narrowed by the site's country, segment and client code,
 * downloads the templates over one of two network paths, and stores them in the local ObjectBox
 * template box. getAssetTemplates decrypts the site id and hands it to getAddtionalFilters, which
 * looks the site up through SiteRepository and joins the filter clauses that
 * SOQL.getAssetTemplatesSoql receives. saveAssetsTemplates writes to the same assetTemplateBox
 * that getAssetTemplateOffline reads, so the offline read returns whatever downloads have put
 * there.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.AssetTemplate
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class AddAssetRepository {
    private val siteRepository = SiteRepository()
    /**
     * Writes the whole list with a single ObjectBox put call.
     */
    private fun saveAssetsTemplates(resultAssets: MutableList<AssetTemplate>) {
        ObjectBox.assetTemplateBox.put(resultAssets)
    }

    // Escapes a value for use inside a quoted SOQL string literal
    private fun escapeSoql(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("'", "\\'")

    /**
     * Returns an empty string when no site matches the id, so no extra conditions are added; when
     * several sites match, only the first one is used.
     */
    fun getAddtionalFilters(siteId: String): String {
        val sites: List<Site> = siteRepository.getSitesFromId(siteId)
        var segmentFilter = ""
        var clientNameFilter = ""
        var countryFilter = ""
        if (sites.size > 0) {
            // Each clause also accepts records whose field is null, so templates without a segment
            // apply to every site; for example, segment A gives " and (Segment__c = null OR
            // Segment__c = 'A')", while an empty segment leaves only the null match.
            segmentFilter = if (!sites[0].brisavikSegment__c.isNullOrEmpty()) {
                " and (Segment__c = null OR Segment__c = '" + escapeSoql(sites[0].brisavikSegment__c) + "')"
            } else {
                " and (Segment__c = null OR Segment__c = null)"
            }
            countryFilter = if (!sites[0].billingCountry.isNullOrEmpty()) {
                " and (Country__c = null OR Country__c = '" + escapeSoql(sites[0].billingCountry) + "')"
            } else {
                " and (Country__c = null OR Country__c = null)"
            }
            clientNameFilter =
                if (!sites[0].ILA_Client_Global_code__c.isNullOrEmpty()) " and (ILA_Client_Global_code__c = null OR ILA_Client_Global_code__c  = '" + escapeSoql(sites[0].ILA_Client_Global_code__c) + "')" else " and (ILA_Client_Global_code__c = null OR ILA_Client_Global_code__c  = null)"

        }

        // Clauses come out in country, segment, client order, each starting with " and ".
        return countryFilter + segmentFilter + clientNameFilter
    }

    /**
     * Downloads the asset templates of the site's country, segment and client, through the CRM
     * for a single sign-on user and the middleware's query path otherwise, and stores them.
     */
    suspend fun getAssetTemplates(siteId: String, context: Context, isDefault: Boolean, client: RestClient?) {
        // The site id arrives encrypted and is decrypted before the site lookup.
        val soql = SOQL.getAssetTemplatesSoql("AssetTemplate__c", getAddtionalFilters(AppUtils.decrypt(siteId)))
        // When isDefault is false, the download goes through RestDataDownload with the given
        // client; when it is true, the query is posted as a JSON body of the form {"query": soql}
        // to the Retrofit endpoint.
        val templates = if (!isDefault) {
            RestDataDownload().callRestAPI(ApiVersionStrings.getVersionNumber(context), soql, AssetTemplate::class.java, client)
        } else {
            val body = JSONObject(mapOf("query" to soql)).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // If the Retrofit API is not built or the body is null, templates becomes null;
            // otherwise the shared Gson instance parses each element into an AssetTemplate.
            RetrofitBuilder.retrofitApi?.getResponsibleParty(body)?.body()
                ?.map { QualityInspectionApplication.gson.fromJson(it, AssetTemplate::class.java) }
        }
        // Nothing is stored when the download yields null, while an empty list still reaches put.
        templates?.let { saveAssetsTemplates(it.toMutableList()) }
    }

    fun getAssetTemplateOffline(): MutableList<AssetTemplate> {
        return ObjectBox.assetTemplateBox.query().build().find()
    }

}
