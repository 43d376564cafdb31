/*
 * Keeps the local ObjectBox site table and fills it from one of two remote sources, chosen by the
 * login type of the stored user. getSites is the entry point: a LiveData running on the IO
 * dispatcher that downloads only when the box is empty and then emits every stored site sorted by
 * name. The other methods update, read or clear that table by siteId. saveSiteStatus decrypts the
 * id it receives, while getSitesFromId and getSite compare the raw value, so callers must pass the
 * form each method expects.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context

import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient

import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.Dispatchers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.data.local.Site_
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.Resource
import brisavik.qualityinspection.app.utils.RestDataDownload
import brisavik.sms.e_dailyassignment.data.model.SiteParser

class SiteRepository {


    /**
     * The lookup is case-sensitive and takes the first site whose id equals the decrypted value.
     * When no site matches, nothing is written.
     */
    fun saveSiteStatus(siteId: String, status: Boolean) {
        val site = ObjectBox.siteBox
            .query()
            .equal(Site_.siteId, AppUtils.decrypt(siteId), QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()

        site?.let {
            it.dataSynced = status
            ObjectBox.siteBox.put(it)
        }

    }

    internal fun saveSites(saveSites: List<Site>) {
        // distinct() drops entries that Site's equals treats as equal before the batch put.
        ObjectBox.siteBox.put(saveSites.distinct())
    }

    /**
     * Each parsed record becomes a new Site and is stored with its own put call. When
     * assignedSiteR is null, the name, segment and country fields are stored as null.
     */
    internal fun saveSitesForFrontLine(saveSites: List<SiteParser>) {
        for (site in saveSites)
            ObjectBox.siteBox.put(
                Site(
                    name = site.assignedSiteR?.name,
                    siteId = site.siteId,
                    brisavikSegment__c = site.assignedSiteR?.brisavikSegment__c,
                    billingCountry = site.assignedSiteR?.billingCountry,
                    assignedEmployee = site.employeeId
                )
            )
    }

    /**
     * This error resource is built once and is emitted by each failure branch below.
     */
    fun getSites(context: Context, client: RestClient?) = liveData(Dispatchers.IO) {
        val resource =
            Resource.error<MutableList<Site>>(
                null,
                "Error Occurred!"
            )
        try {
            // A non-empty box skips the network entirely, so stale data stays until deleteSite
            // clears it.
            if (ObjectBox.siteBox.isEmpty) {
                // The login type is read from the user stored under id 1.
                val isDefaultLogin = ObjectBox.userBox[1L].isDefaultLogin
                if (isDefaultLogin) {
                    val postBodyMap: MutableMap<String, Any?> = ArrayMap()
                    postBodyMap["empUniqueId"] = QualityInspectionApplication.emplId
                    val body: RequestBody =
                        JSONObject(postBodyMap).toString().toRequestBody(
                            "application/json; charset=utf-8".toMediaTypeOrNull()
                        )
                    emit(Resource.loading(null))
                    val response = RetrofitBuilder.retrofitApi?.getSites(body)
                    // An unsuccessful response emits the error, but execution still falls through
                    // to the local query. The observer therefore sees the error and then a success
                    // that may hold an empty list.
                    if (response != null && response.isSuccessful) {
                        response.body()?.let { saveSitesForFrontLine(it) }
                    } else {
                        emit(resource)
                    }

                } else {
                    // Sites come from two SOQL queries, Site and AccountTeam, whose results are
                    // merged into one list.
                    val siteList: MutableList<Site> = arrayListOf()
                    val restData = RestDataDownload()
                    val siteAvaiableToEmployee = restData.callRestAPI(
                        ApiVersionStrings.getVersionNumber(context),
                        SOQL.getSoql("Site", ""),
                        Site::class.java,
                        client
                    )
                    siteAvaiableToEmployee?.let { siteList.addAll(it) }
                    val accountTeams = RestDataDownload().callRestAPI(
                        ApiVersionStrings.getVersionNumber(context),
                        SOQL.getSoql("AccountTeam", ""),
                        Site::class.java,
                        client
                    )
                    // Sites are saved only when the AccountTeam query returns non-null. If it
                    // returns null, the sites from the first query are discarded as well and the
                    // error is emitted.
                    accountTeams?.let {
                        siteList.addAll(accountTeams)
                        this@SiteRepository.saveSites(siteList)
                    } ?: emit(resource)
                }
            }
            // The list is sorted by Name and is emitted whether the data came from the network or
            // was already cached.
            val byName: Query<Site> =
                ObjectBox.siteBox.query().order(Site_.Name).build()
            val newSiteList: MutableList<Site> = byName.find()
            emit(Resource.success(newSiteList.toMutableList()))
        } catch (ex: Exception) {
            // Any exception, including one thrown by a network call, ends the flow with an error
            // that carries its message.
            emit(Resource.error(null, ex.message ?: "Error Occurred!"))
        }
    }

    fun getSitesFromId(siteId: String): MutableList<Site> {
        val newSiteList: MutableList<Site> = ObjectBox.siteBox
            .query()
            .equal(Site_.siteId, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        return newSiteList
    }

    /**
     * The caller must make sure a site with this id exists, because indexing an empty result
     * throws IndexOutOfBoundsException.
     */
    fun getSite(siteId: String): Site {
        return ObjectBox.siteBox
            .query()
            .equal(Site_.siteId, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()[0]
    }

    /**
     * Emptying the box makes the next getSites call download the sites again.
     */
    fun deleteSite() {
        ObjectBox.siteBox.removeAll()
    }
}
