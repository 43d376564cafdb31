/*
 * Gson-mapped wrapper holding an optional asset type description read from JSON.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class Asset__r(
    @SerializedName("Asset_Type_Description__c") val asset_Type_Description__c: String? = null
)
