/*
 * Declares one callback with no arguments, for a request to add an image.
 */
package brisavik.qualityinspection.app.ui.imagepopup

interface OnAddImageClickListener {
    fun onAddImage()
}
