package brisavik.qualityinspection.app.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * The common base of the app's screens hosted by HomeActivity's navigation graph.
 */
open class BaseFragment : Fragment() {

    /** The app's "qi" preferences, as BaseActivity keeps them; null while detached. */
    val sharedPreferences: SharedPreferences?
        get() = activity?.getSharedPreferences("qi", Context.MODE_PRIVATE)
}
