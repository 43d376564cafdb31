/*
 * Gson-mapped wrapper holding an optional building name read from JSON key Name.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class BuildingNew__r(
    @SerializedName("Name") val name: String?
)
