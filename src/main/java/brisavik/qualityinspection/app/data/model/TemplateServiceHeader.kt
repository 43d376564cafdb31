/*
 * Holds two mutable, nullable service-level strings, both initially empty.
 */
package brisavik.qualityinspection.app.data.model

data class TemplateServiceHeader(
    var serviceLevel: String? = "",
    var serviceLevel1: String? = ""
) {

}
