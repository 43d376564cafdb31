package brisavik.sms.e_dailyassignment.data.local

import com.google.gson.annotations.SerializedName

/** The subcontractor of an assignment. */
data class SubContractor__r(
    @SerializedName("Name") val name: String? = null
)
