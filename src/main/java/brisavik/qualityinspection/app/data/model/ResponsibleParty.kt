/*
 * A party with optional id and name; isEmployee is mutable and starts false.
 */
package brisavik.qualityinspection.app.data.model

data class ResponsibleParty(
    val id: String? = null,
    val name: String? = null,
    var isEmployee: Boolean = false
)
