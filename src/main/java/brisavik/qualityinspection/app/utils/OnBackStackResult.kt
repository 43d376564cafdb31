/*
 * Delivers a result whose type T is chosen separately at each call of getResult.
 */
package brisavik.qualityinspection.app.utils

interface OnBackStackResult {
    fun <T> getResult(data: T)
}
