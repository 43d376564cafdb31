package brisavik.qualityinspection.app.data.model

// AssignedService__r model
data class AssignedService__r(
    val ServiceLevel2__c: String?
)
