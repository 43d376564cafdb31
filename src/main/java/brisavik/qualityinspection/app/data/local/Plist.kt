/*
 * Gson-only wrapper for a JSON array named picklistValues; not a Room table.
 */
package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.SerializedName

data class Plist (
    @SerializedName("picklistValues")
    val picklistValues: List<String>
)
