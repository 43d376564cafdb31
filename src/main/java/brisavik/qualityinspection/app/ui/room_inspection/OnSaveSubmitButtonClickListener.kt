/*
 * Callback pair for separate save and submit button actions.
 */
package brisavik.qualityinspection.app.ui.room_inspection

public interface OnSaveSubmitButtonClickListener {
    fun onSaveButtonClicked()

    fun onSubmitButtonClicked()
}
