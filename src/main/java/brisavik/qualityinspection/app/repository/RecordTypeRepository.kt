/*
 * Fetches record types either through a SOQL REST call filtered by the decrypted site id or
 * through the Retrofit endpoint, caches them in ObjectBox, and serves the first cached record type
 * id.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.RecordType
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class RecordTypeRepository {

    suspend fun getRecords(
        context: Context, siteId: String, isDefault: Boolean, client: RestClient?
    ): List<RecordType>? {

        if (!isDefault) {

            val apiVersion = ApiVersionStrings.getVersionNumber(context)
            // The SOQL query is filtered by the decrypted site id.
            return RestDataDownload().callRestAPI(
                apiVersion,
                SOQL.getSoql("RecordType",AppUtils.decrypt(siteId)),
                RecordType::class.java,
                client
            )
        } else {
            // This path ignores siteId and client entirely.
            val response = RetrofitBuilder.retrofitApi?.getRecordId()
            return if (response != null && response.isSuccessful) {
                response.body()
            } else
                null
        }

    }


    fun saveRecordType(recordType: List<RecordType>) {
        try {
            // A failed put is silently ignored.
            ObjectBox.recordTypeBox.put(recordType)
        } catch (e: Exception) {
        }

    }

    /**
     * Only the first stored record type is used; with an empty box the result is null.
     */
    fun getRecordTypeId(): String? {
        return if (!ObjectBox.recordTypeBox.isEmpty) {
            val recordType = ObjectBox.recordTypeBox.all[0]
            recordType.recordTypeID
        } else {
            null
        }
    }

}
