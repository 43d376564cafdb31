package brisavik.qualityinspection.app.data.model

/**
 * The assigned service is nullable, so a record may have none.
 */
data class EmployeeRecord(
    val AssignedService__r: AssignedService__r?
)
