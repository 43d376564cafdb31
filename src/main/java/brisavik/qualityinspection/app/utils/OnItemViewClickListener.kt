/*
 * A click callback that passes both the list position and the clicked View.
 */
package brisavik.qualityinspection.app.utils

import android.view.View

interface OnItemViewClickListener {
    fun onClick(position : Int, view: View)
}
