/*
 * Callback pair for reporting a picked date and time, or clearing it.
 */
package brisavik.qualityinspection.app.ui.corrective_action

interface OnTimeSelectListener {

    fun onClear()
    fun onTimeSet(day: Int, month: Int, year: Int, hourOfDay: Int, minute: Int, sec: Int)
}
