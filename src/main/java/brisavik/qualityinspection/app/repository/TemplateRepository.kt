/*
 * Downloads inspection templates for a site, stores them locally in ObjectBox and serves them back
 * grouped for display. getTemplates chooses the SOQL download or the Retrofit call by login mode,
 * and saveTemplates turns each parsed template into a stored Templates row. The query methods read
 * those rows filtered by the plain site id. getTemplatesOffline groups a site's templates under a
 * header built from their level-1 service and service name, ordered by the level-1 service.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import android.util.ArrayMap
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import io.objectbox.query.QueryBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.local.Templates_
import brisavik.qualityinspection.app.data.model.TemplateParser
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload
import java.util.SortedMap

class TemplateRepository {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getTemplates(
        siteId: String,
        isDefaultLogin: Boolean,
        context: Context,
        restClient: RestClient?
    ): List<TemplateParser>? {

        // The same query text drives both routes: it is passed directly on the SOQL route and
        // wrapped in the JSON body on the Retrofit route.
        val templateSoql = SOQL.getSoql("InspectionTemplate__c", AppUtils.decrypt(siteId))
        val contractorRequest: MutableMap<String, Any> = ArrayMap()
        contractorRequest["query"] = templateSoql
        // The JSON body holds two keys, query and size, and is only sent when isDefaultLogin is
        // true.
        contractorRequest["size"] = 500000
        val mJSON = (JSONObject(contractorRequest as Map<*, *>)).toString()
        val body: RequestBody =
            mJSON.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return if (!isDefaultLogin) {
            val callRestAPI = RestDataDownload()
            callRestAPI.callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                templateSoql, TemplateParser::class.java, restClient
            )
        } else {
            // Null comes back if the Retrofit API is not set up or the response is not successful.
            RetrofitBuilder.retrofitApi?.getTemplates(body)?.takeIf {
                it.isSuccessful
            }?.body()
        }
    }

    fun saveTemplates(templateList: List<TemplateParser>) {
        // An exception on any template stops the loop. Templates put before it stay saved, later
        // ones are skipped, and the error is only printed, not rethrown.
        try {
            templateList.forEach {
                val templates = Templates(
                    _Id = it.id, guidelines__c = it.guidelines__c,
                    high__c = it.high__c, isDeleted = it.isDeleted,
                    LastModifiedDate = it.lastModifiedDate, low__c = it.low__c, name = it.name,
                    response_Type__c = it.response_Type__c, service__c = it.service__c,
                    signature_Mandatory__c = it.signature_Mandatory__c, site__c = it.site__c,
                    Statut__c = it.statut__c, target_Percentage__c = it.target_Percentage__c,
                    Type__c = it.type__c, TypeofInspection__c = it.typeofInspection__c,
                    do_not_generate_Corrective_Action__c = it.do_not_generate_Corrective_Action__c,
                    exclude_NA_from_Answers__c = it.exclude_NA_from_Answers__c,
                    default_Passed__c = it.default_Passed__c,
                    enable_Food_Item__c = it.enable_Food_Item__c
                )
                // serviceLevel1 is assigned only when the related service and its serviceLevel1__c
                // are both present. Otherwise the value set by the Templates constructor stays.
                it.provided_Services__r?.let { serviceLevel1 ->
                    serviceLevel1.serviceLevel1__c?.let { templates.serviceLevel1 = it }
                }

                ObjectBox.templatesBox.put(templates)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTypeOfInspection(
        siteId: String
    ): MutableList<String> {
        // Returns each distinct inspection type among the site's templates, and the site id must
        // match exactly.
        val distinct = ObjectBox.templatesBox.query()
            .equal(Templates_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .property(Templates_.TypeofInspection__c)
            .distinct()
            .findStrings()

        return distinct.toMutableList()
    }

    fun getTemplatesOffline(
        typeOfInspection: String,
        siteId: String
    ): SortedMap<TemplateServiceHeader, List<Templates>> {

        val dataMap = mutableMapOf<TemplateServiceHeader, List<Templates>>()
        var distinctServiceList = ObjectBox.templatesBox.query()
            .equal(Templates_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .property(Templates_.Service__c)
            .distinct()
            .findStrings()

        // For any type other than All, the service list is rebuilt from templates whose type
        // contains typeOfInspection as a substring, ignoring case, so "Daily" also selects a type
        // "Daily Audit".
        if (typeOfInspection != "All") {
            distinctServiceList = ObjectBox.templatesBox.query()
                .equal(Templates_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .contains(
                    Templates_.TypeofInspection__c,
                    typeOfInspection,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .build()
                .property(Templates_.Service__c)
                .distinct()
                .findStrings()
        }

        // Services are matched by whole name, ignoring case. Service "Clean" does not pull
        // templates whose service is "Cleaning".
        for (service in distinctServiceList) {
            val dataList =
                ObjectBox.templatesBox.query()
                    .equal(Templates_.Site__c, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .equal(
                        Templates_.Service__c,
                        service,
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                    .build().find().filter {
                        // The type filter is applied again per template, since the query above
                        // selects by site and service only.
                        typeOfInspection == "All" || it.TypeofInspection__c?.contains(
                            typeOfInspection,
                            ignoreCase = true
                        ) == true
                    }

            // Takes the first non-empty serviceLevel1 among this service's templates, or an empty
            // string when none has one.
            var serviceLevel1: String? = dataList.filter {
                it.serviceLevel1?.isNotEmpty() ?: false
            }.let { conditionList ->
                if (conditionList.isNotEmpty())
                    conditionList.first { !it.serviceLevel1.isNullOrEmpty() }.serviceLevel1 else ""
            }

            // The value is still typed nullable, so null is folded to an empty string before the
            // header is built.
            if (serviceLevel1 == null)
                serviceLevel1 = ""

            // For level 1 "Hygiene" and service "Kitchen" the label is "Hygiene - Kitchen", and
            // with no level 1 it is " - Kitchen".
            val serviceLevel2 = serviceLevel1 + " - " + service

            dataMap[TemplateServiceHeader(serviceLevel1, serviceLevel2)] = dataList
        }

        // Headers are ordered by serviceLevel1 alone, so those with an empty level 1 come first.
        return dataMap.toSortedMap(compareBy { it.serviceLevel1 })
    }

    fun getSingleTemplateFromId(tempId: String): Templates? {
        // Matches any template whose _Id contains tempId, case-sensitively, and returns the first
        // such row or null.
        return ObjectBox.templatesBox.query().contains(Templates_._Id, tempId, QueryBuilder.StringOrder.CASE_SENSITIVE).build()
            .findFirst()
    }
}
