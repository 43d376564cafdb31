/*
 * Callback that receives each edit's final text from NumericEditText.
 */
package brisavik.qualityinspection.app.ui.room_inspection

interface OnNumericTextChangeListener {

    fun onTextChange(input: String)
}
