package brisavik.qualityinspection.app.data.model

// Basic response model for the API calls
// General API Response Model
data class ApiResponse(
    val id: String,
    val success: Boolean = false
)
