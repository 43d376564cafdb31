/*
 * A fun interface, so a Kotlin lambda that takes the position can implement it.
 */
package brisavik.qualityinspection.app.utils

fun interface OnItemClickListener {
    fun onClick(position : Int)
}
