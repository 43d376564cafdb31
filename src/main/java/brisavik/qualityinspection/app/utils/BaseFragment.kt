package brisavik.qualityinspection.app.utils

import androidx.fragment.app.Fragment

/**
 * The common base of the app's screens hosted by HomeActivity's navigation graph.
 */
open class BaseFragment : Fragment()
