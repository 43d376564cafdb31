/*
 * A callback that the interceptor implements to clear its refresh flag when OK is pressed.
 */
package brisavik.qualityinspection.app.utils

interface OnAlertCallBack {
    fun OnAlertOkListener()
}
