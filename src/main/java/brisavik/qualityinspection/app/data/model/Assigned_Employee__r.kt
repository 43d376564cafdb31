package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

// Assigned_Employee__r model
data class Assigned_Employee__r(
    @SerializedName("FullName__c") val fullName__c: String
)
