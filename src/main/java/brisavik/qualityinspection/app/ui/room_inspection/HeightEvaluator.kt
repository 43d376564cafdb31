/*
 * An IntEvaluator whose every interpolated value is also written into the view's layout height, so
 * running a ValueAnimator with it resizes the view.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.animation.IntEvaluator
import android.view.View

class HeightEvaluator(private val view: View) : IntEvaluator() {
    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val layoutParams = view.layoutParams
        val evaluate = super.evaluate(fraction, startValue, endValue)
        layoutParams.height = evaluate
        view.layoutParams = layoutParams
        return layoutParams.height
    }
}
