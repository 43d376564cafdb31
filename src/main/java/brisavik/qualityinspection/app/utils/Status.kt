/*
 * Marks whether a Resource holds loaded data, an error or pending loading.
 */
package brisavik.qualityinspection.app.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
