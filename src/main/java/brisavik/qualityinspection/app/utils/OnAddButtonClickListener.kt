/*
 * A callback that receives the list position whose add button was clicked.
 */
package brisavik.qualityinspection.app.utils

interface OnAddButtonClickListener {
    fun onAddClicked(position : Int)
}
