package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

/** The user who created a record. */
data class CreatedBy(
    @SerializedName("Name") val name: String? = null
)
