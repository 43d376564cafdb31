package brisavik.qualityinspection.app.data.model

// Assigned_Employee__r model
data class Assigned_Employee__r(
    val FullName__c: String
)
