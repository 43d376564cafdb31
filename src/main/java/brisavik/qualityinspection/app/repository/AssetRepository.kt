/*
 * Fetches a site's assets over one of two network paths, keeps them in the local ObjectBox asset
 * box, and reads them back offline either with optional building, room and functional area filters
 * or by asset id. getAssets only returns the downloaded list, so saving it is a separate call to
 * saveAssets. The offline reads query the same assetBox that saveAssets writes.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context

import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient

import io.objectbox.query.QueryBuilder

import okhttp3.RequestBody

import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.data.local.Asset_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class AssetRepository {

    suspend fun getAssets(
        body: RequestBody,
        siteId: String,
        context: Context,
        isDefault: Boolean,
        client: RestClient?
    ): MutableList<Asset>? {
        // With isDefault true, the given body goes to the Retrofit endpoint, and the result is
        // null when the API is missing, the status is unsuccessful or the body is null; with
        // isDefault false, body is ignored and the query is built from the decrypted site id.
        if (isDefault) {
            val response = RetrofitBuilder.retrofitApi?.getAsset(body)
            return if (response?.isSuccessful == true)
                response.body()?.toMutableList()
            else null

        } else {
            return RestDataDownload().callRestAPI(
                ApiVersionStrings.getVersionNumber(context),
                SOQL.getSoql("Asset__c", AppUtils.decrypt(siteId)),
                Asset::class.java,
                client,
            )
        }

    }

    fun saveAssets(assets: MutableList<Asset>) {
        ObjectBox.assetBox.put(assets)
    }

    fun getAssetsOffline(
        siteId: String,
        buildingId: String,
        roomId: String,
        functionalAreaId: String,
        textHint: String
    ): MutableList<Asset> {
        // The first entry is always a placeholder asset named by textHint, so the returned list
        // has at least one element even when no asset matches.
        val result = arrayListOf(Asset(name = textHint))
        // The site match is a case-sensitive substring test rather than equality, and results are
        // sorted by Name.
        val assets = ObjectBox.assetBox.query().contains(
            Asset_.Site__c,
            siteId,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).order(Asset_.Name).build().find()

        // Define filters dynamically
        val filters = mutableListOf<(Asset) -> Boolean>()

        // Add filters based on the provided parameters
        if (buildingId.isNotEmpty()) {
            // An empty id adds no filter, so that level stays unrestricted; when a filter is
            // active, an asset whose field is null fails it, and matching is by substring.
            filters.add { it.building__c?.contains(buildingId) ?: false }
        }
        if (roomId.isNotEmpty()) {
            filters.add { it.room__c?.contains(roomId) ?: false }
        }
        if (functionalAreaId.isNotEmpty()) {
            filters.add { it.functional_Area__c?.contains(functionalAreaId) ?: false }
        }

        // Apply the filters
        val filteredAssets = assets.filter { asset ->
            filters.all { condition -> condition(asset) }
        }
        // With no filters added, all() over an empty list is true, so every asset of the site is
        // kept after the placeholder.
        result.addAll(filteredAssets)

        return result
    }

    /**
     * Returns the first asset whose assetID equals assetId exactly, or null when none does.
     */
    fun getAssetsFromId(assetId: String): Asset? {
        return ObjectBox.assetBox.query().equal(
            Asset_.assetID,
            assetId,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
    }

}
