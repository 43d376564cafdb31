/*
 * Shows scheduled inspections grouped under service headers in an expandable list, and switches
 * between today's and past inspections. The two buttons ask the view model to reload the offline
 * list for the activity's site. The view model publishes a sorted map, and the observer either
 * hands it to the adapter or shows the no-data text. Selecting an inspection looks up its template
 * and navigates to the room inspection screen with both in a bundle. The binding and adapter exist
 * only between onCreateView and onDestroyView.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import java.util.SortedMap
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.databinding.FragmentPlannedInspectionBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.SystemUtils

open class ScheduledInspectionFragment : BaseFragment(), OnInspectionSelect {
  /**
   * Open, so a subclass may override which view model instance is used.
   */
  open val scheduledInspectionViewModel: ScheduledInspectionViewModel by viewModels()
  var _binding: FragmentPlannedInspectionBinding? = null
  private var _adapterSchedule: ScheduledInspectionAdapter? = null
  /**
   * Throws if read before initializedUI runs or after onDestroyView, because the backing field is
   * null outside that window.
   */
  protected val adapterSchedule get() = _adapterSchedule!!
  open val binding get() = _binding!!
  open val homeActivity: HomeActivity by lazy { activity as HomeActivity }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    (activity as HomeActivity).hideViews()
    _binding = FragmentPlannedInspectionBinding.inflate(
        layoutInflater
      )
    initializedUI()
    return binding.root
  }


  open fun initializedUI() {
    _adapterSchedule =
      ScheduledInspectionAdapter(
        homeActivity, arrayListOf(),
        sortedMapOf(compareBy { servicelevel1 -> servicelevel1.serviceLevel1 }),
        this
      )
    binding.elScheduleInspections.setAdapter(adapterSchedule)
    // Cancelled on every emission from the view model, including an empty map.
    val progressDialog = SystemUtils.getProgressDialog(homeActivity)
    scheduledInspectionViewModel.scheduleInspectionData.observe(
      viewLifecycleOwner
    ) { templateServiceHeaderListMap: SortedMap<TemplateServiceHeader, List<RoomInspection>>? ->
      addDataSourceForAdapter(
        templateServiceHeaderListMap!!
      )
      progressDialog.cancel()
    }
    binding.btnTodayInsp.setOnClickListener {
      binding.btnTodayInsp.setBackgroundColor(Color.parseColor("#4bca81"))
      binding.btnPastInsp.setBackgroundColor(Color.parseColor("#b0adab"))
      // Passing true requests today's inspections. The tapped button turns green and the other
      // turns grey.
      scheduledInspectionViewModel.getTodayScheduleInspectionsListOffline(
        homeActivity.siteId,
        true
      )
    }
    binding.btnPastInsp.setOnClickListener {
      binding.btnPastInsp.setBackgroundColor(Color.parseColor("#4bca81"))
      binding.btnTodayInsp.setBackgroundColor(Color.parseColor("#b0adab"))
      scheduledInspectionViewModel.getTodayScheduleInspectionsListOffline(
        homeActivity.siteId,
        false
      )
    }
    // Runs only after both listeners are set, so the first load fetches today's inspections and
    // applies the same button colours as a user tap. The lists built on this one load their own
    // rows, which a later scheduled list must not replace.
    if (javaClass == ScheduledInspectionFragment::class.java) binding.btnTodayInsp.performClick()
  }

  open fun addDataSourceForAdapter(
    hashMap: SortedMap<TemplateServiceHeader, List<RoomInspection>>
  ) {
    // An empty map only hides the list and leaves the adapter's earlier data in place.
    if (hashMap.size == 0) {
      binding.txtNoData.visibility = View.VISIBLE
      binding.elScheduleInspections.visibility =
        View.GONE
    } else {
      binding.txtNoData.visibility = View.GONE
      binding.elScheduleInspections.visibility =
        View.VISIBLE
      adapterSchedule.addSource(hashMap)
      adapterSchedule.notifyDataSetChanged()
    }
  }

  override fun onInspectionItemSelect(roomInspection: RoomInspection ) {
    // A null template id is passed on as an empty string rather than null.
    val template = scheduledInspectionViewModel.getTemplateFromId(roomInspection.inspectionTemplate__c ?: "")
    val bundle = bundleOf(
      "isNewCreation" to false,
      "selectedPlannedInspection" to roomInspection,
      "inventory_height" to homeActivity.height
    )
    // The template goes into the bundle as a Serializable, alongside the inspection itself.
    bundle.putSerializable("SelectedTemplate", template)
    // If the fragment has no view at this point, the safe calls skip navigation without any error.
    view?.findNavController()?.navigate(
      R.id.action_global_room_inspection,
      bundle
    )

  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Both are cleared so the view hierarchy is not kept after destruction. binding and
    // adapterSchedule throw until the next onCreateView.
    _binding = null
    _adapterSchedule = null
  }

}
