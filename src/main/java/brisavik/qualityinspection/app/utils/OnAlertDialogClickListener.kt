/*
 * A two-method callback for the OK and cancel choices of an alert dialog.
 */
package brisavik.qualityinspection.app.utils

interface OnAlertDialogClickListener {
    fun onOkClick()
    fun onCancelClick()
}
