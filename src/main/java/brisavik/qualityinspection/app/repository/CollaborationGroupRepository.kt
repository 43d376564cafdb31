/*
 * Fetches collaboration groups either through a site-scoped CollaborationGroup SOQL query via
 * RestDataDownload or through a Retrofit call, stores them in ObjectBox, and exposes one stored
 * group. Fetching and saving are separate calls, so the collaborationGroup property only reflects
 * what an earlier save put in the box.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.CollaborationGroup
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class CollaborationGroupRepository {

    suspend fun getCollaborationGroup(body: RequestBody?, siteId: String?, context: Context?, isDefault : Boolean, client : RestClient?): List<CollaborationGroup>? {
        // The site id is decrypted before it goes into the query, and the API version comes from
        // the context.
        if (!isDefault) {
            val restDataDownload = RestDataDownload()
            return restDataDownload.callRestAPI(ApiVersionStrings.getVersionNumber(context), SOQL.getSoql("CollaborationGroup", AppUtils.decrypt(siteId)), CollaborationGroup::class.java, client)
        } else {
            val response = RetrofitBuilder.retrofitApi?.getCollaboration(body)
            // Returns null when the API is missing, the call gives no response, or the status is
            // not successful.
            return if (response!=null && response.isSuccessful) response.body() else null
        }
    }

    fun saveCollaborationGroup(collaborationGroupList: List<CollaborationGroup>) {
        try {
            ObjectBox.collabarationGroupBox.put(collaborationGroupList)
        } catch (e:Exception){
            // Failures are only printed, so the caller carries on as if the save worked.
            e.printStackTrace()
        }
    }

    /**
     * Loads every stored group and returns the first in box order, or null when the box is empty;
     * with several groups, which one comes first is not chosen by any field.
     */
    val collaborationGroup: CollaborationGroup? get() {
        return if(ObjectBox.collabarationGroupBox.isEmpty().not()) {
            ObjectBox.collabarationGroupBox.all.first()
        }
        else {
            null
        }
    }
}
