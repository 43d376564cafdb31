package brisavik.qualityinspection.app.data.model

data class FunctionalArea__r (
    val Name: String
)
