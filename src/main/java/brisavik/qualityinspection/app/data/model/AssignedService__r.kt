package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

// AssignedService__r model
data class AssignedService__r(
    @SerializedName("ServiceLevel2__c") val serviceLevel2__c: String?
)
