/*
 * Fetches subcontractor assignments for a site from the server, caches them in the local ObjectBox
 * store and reads them back for lists and single lookups. getSubContractor picks one of two
 * download routes by login mode, and its result is meant for saveSubContractor. The offline
 * queries only see what has been saved that way, matching on the delivered site and level-2
 * service copied from each record's related objects.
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
import brisavik.qualityinspection.app.data.local.SubContractor
import brisavik.qualityinspection.app.data.local.SubContractor_
import brisavik.qualityinspection.app.data.model.SubContractorParser
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class SubContractorRepository {

    /**
     * When isDefault is false the SOQL route runs, built from the decrypted siteId, and body is
     * not used. When it is true only body is sent and siteId is not used. Null comes back if the
     * Retrofit API is not set up or the response is not successful.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getSubContractor(
        body: RequestBody,
        siteId: String,
        context: Context,
        isDefault: Boolean,
        client: RestClient?
    ): List<SubContractorParser>? {

        if (!isDefault) {
            val downloadVehicle = RestDataDownload()
            return downloadVehicle.callRestAPI(
                ApiVersionStrings.getVersionNumber(context), SOQL.getSoql(
                    "AssignedSubcontractors__c",
                    AppUtils.decrypt(siteId)
                ),
                SubContractorParser::class.java, client
            )
        }

        return RetrofitBuilder.retrofitApi?.getSubContractor(body)?.takeIf {
            it.isSuccessful
        }?.body()
    }

    /**
     * Each entry becomes one stored SubContractor. A missing providedService__r or
     * subcontractor__r leaves the matching fields null.
     */
    fun saveSubContractor(subContractorList: List<SubContractorParser>) {
        subContractorList.forEach {
            ObjectBox.subContractorBox.put(
                SubContractor(
                    subContractorID = it.subContractorId,
                    DeliveredSite__c = it.providedService__r?.deliveredSite__c,
                    serviceLevel2__c = it.providedService__r?.serviceLevel2__c,
                    name = it.subcontractor__r?.name
                )
            )
        }
    }

    fun getSubContractorOffline(
        siteId: String,
        service: String,
        textHint: String
    ): List<SubContractor> {
        // The first element is always a placeholder named textHint, so with no matches the result
        // still has one item, and with two matches it has three.
        val subList = mutableListOf<SubContractor>()
        subList.add(SubContractor(name = textHint))
        // Site must match exactly, service level 2 ignoring case, and matches come sorted by name.
        val list = ObjectBox.subContractorBox.query()
            .equal(
                SubContractor_.DeliveredSite__c,
                siteId,
                QueryBuilder.StringOrder.CASE_SENSITIVE
            )
            .equal(
                SubContractor_.ServiceLevel2__c,
                service,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            )
            .order(SubContractor_.Name).build().find()
        subList.addAll(list)
        return subList
    }

    fun getSubContractorFromId(subId: String?): SubContractor? {
        // A null subId is queried as an empty string, and the first match or null is returned.
        return ObjectBox.subContractorBox.query()
            .equal(
                SubContractor_.subContractorID,
                subId ?: "",
                QueryBuilder.StringOrder.CASE_SENSITIVE
            ).build()
            .findFirst()
    }


}
