package brisavik.qualityinspection.app.data.model

/**
 * The property name doubles as the JSON key, so renaming it breaks parsing.
 */
data class Asset__r(
    val Asset_Type_Description__c: String? = null
)
