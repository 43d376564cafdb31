/*
 * Fetches document folders for a site either by a DocumentFolder__c SOQL query through
 * RestDataDownload or by a Retrofit call, and stores and reads them in an ObjectBox box. The
 * remote call only returns data; saveDocumentFolder must be called before getDocumentFolderData
 * can find the folders offline. Local reads match the site id exactly, including letter case.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import io.objectbox.query.QueryBuilder
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.DocumentFolder
import brisavik.qualityinspection.app.data.local.DocumentFolder_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class DocumentFolderRepository {
    suspend fun getDocumentFolder(
        body: RequestBody?,
        siteId: String?,
        context: Context?,
        isDefault: Boolean,
        client: RestClient?
    ): List<DocumentFolder>? {
        // The site id arrives encrypted and is decrypted before being placed in the query.
        if (!isDefault) {
            val restDataDownload = RestDataDownload()
            return restDataDownload.callRestAPI(ApiVersionStrings.getVersionNumber(context), SOQL.getSoql("DocumentFolder__c", AppUtils.decrypt(siteId)), DocumentFolder::class.java, client)
        } else {
            val response = RetrofitBuilder.retrofitApi?.getDocumentFolder(body)
            // A missing API instance, a null response or an unsuccessful status all produce null.
            return if (response!=null && response.isSuccessful) response.body() else null
        }
    }

    fun saveDocumentFolder(documentFolderList: List<DocumentFolder>) {
        // No exception handling here, so an ObjectBox failure propagates to the caller, unlike the
        // building and group saves.
        ObjectBox.documentFolder.put(documentFolderList)
    }

    fun getDocumentFolderData(siteId: String): DocumentFolder? {
        // Returns only one folder for the site, or null if none is stored; the query has no
        // ordering, so with several matches the one returned is not picked by any field.
        return ObjectBox.documentFolder.query().equal(DocumentFolder_.Site__c, siteId,
            QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst()
    }

}
