package brisavik.qualityinspection.app.data.model

// Assigned_employees__r model
data class Assigned_employees__r(
    val records: List<EmployeeRecord>
)
