/*
 * Gives the app's activities a common base that sets up the network client on creation when a
 * stored server entry exists, hides the soft keyboard when a tap ends outside the focused text
 * field, and exposes one private preferences file. Subclasses get all three by extending it.
 */
package brisavik.qualityinspection.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.local.ObjectBox

open class BaseActivity : AppCompatActivity() {
    private var pressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // RetrofitBuilder is initialised only once the server box holds an entry. Any
            // exception from the lookup or the setup is printed and swallowed, so the activity
            // still finishes creating.
            if (!ObjectBox.serverBox.isEmpty) {
                RetrofitBuilder.init(this@BaseActivity)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    // Hides the soft keyboard when a touch ends outside the focused EditText
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Focus is read before dispatch because handling the event can move it to another view.
        val oldView = currentFocus
        val ret = super.dispatchTouchEvent(event)

        if (oldView is EditText) {
            val view = currentFocus
            val coordinates = IntArray(2)
            view?.getLocationOnScreen(coordinates)
            // Adding the view's left offset and subtracting its screen position puts the raw
            // screen point in the same frame as left and right. For example, a screen x of 100, a
            // left of 20 and a raw x of 150 give 70.
            val x = view?.let { event?.rawX?.plus(it.left)?.minus(coordinates[0]) }
            val y = view?.let { event?.rawY?.plus(it.top)?.minus(coordinates[1]) }
            if (view != null && x != null) {
                if (y != null) {
                    // Only the finger lift counts, so the keyboard stays up during a press or a
                    // drag.
                    if (event?.action == MotionEvent.ACTION_UP && (x < view.left || x >= view.right || y < view.top || y > view.bottom)) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(window.currentFocus?.windowToken, 0)
                    }
                }
            }
        }
        return ret
    }


    /** Custom Shared preference**/
    val sharedPreferences: SharedPreferences get() {
        // Each access does a new lookup, and all callers share the file named qi, which only this
        // app can read.
        return getSharedPreferences("qi",
            Context.MODE_PRIVATE)
    }


}
