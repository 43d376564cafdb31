/*
 * Pairs an integer progress value with a text message.
 */
package brisavik.qualityinspection.app.data.model

data class ProgressStatus(
    val progress: Int,
    val message: String
)
