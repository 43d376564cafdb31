/*
 * Gson reads the JSON keys name and picklistValues into a name and its list of Picklist entries.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName
import brisavik.qualityinspection.app.data.local.Picklist

data class MetadataModel(
    @SerializedName("name") val name: String,
    @SerializedName("picklistValues") val picklistValues: List<Picklist>
)
