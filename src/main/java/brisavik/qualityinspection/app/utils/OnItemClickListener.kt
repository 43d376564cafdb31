package brisavik.qualityinspection.app.utils

/**
 * Item click reported only by its position in the list.
 */
interface OnItemClickListener {
    fun onClick(position : Int)
}
