package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

/** The user who assigned a corrective action. */
data class AssignedBy__r(
    @SerializedName("Name") val name: String? = null
)
