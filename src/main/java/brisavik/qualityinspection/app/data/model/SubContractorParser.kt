/*
 * Maps one subcontractor JSON record, reading "Id" into subContractorId plus nested
 * provided-service and subcontractor objects.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import brisavik.sms.e_dailyassignment.data.local.ProvidedService__r
import brisavik.sms.e_dailyassignment.data.local.SubContractor__r

data class SubContractorParser (

    @Expose
    @SerializedName("Id") val subContractorId : String? =null,
    @Expose
    @SerializedName("ProvidedService__r") val providedService__r : ProvidedService__r? =null,
    @Expose
    @SerializedName("Subcontractor__r") val subcontractor__r : SubContractor__r? =null
)
