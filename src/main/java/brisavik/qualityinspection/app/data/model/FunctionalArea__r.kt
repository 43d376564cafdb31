/*
 * Gson reads the JSON key Name into this Kotlin string.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

data class FunctionalArea__r (
    @SerializedName("Name") val name: String
)
