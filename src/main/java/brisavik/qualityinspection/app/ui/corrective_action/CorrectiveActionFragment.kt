/*
 * Shows a site's corrective actions in a list, asking the view model to load them offline only
 * when it holds none yet. Tapping a row opens the edit screen, and the filter button opens the
 * filter screen. The chosen filter comes back through the current back stack entry's saved state
 * handle under the key selectedCorrectiveActionFilters. It is then kept in
 * selectedCorrectiveActionFiler and sent with later navigations. Status updates from the adapter
 * go to the view model, and on success a Completed row is removed and the activity count is
 * refreshed.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.CorrectiveActionFiler
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.databinding.FragmentCorrectiveActionBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.qualityinspection.app.utils.Status

class CorrectiveActionFragment: BaseFragment(), OnCorrectiveActionSelect, OnCaUpdateListener {
    private var _binding: FragmentCorrectiveActionBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    private val correctiveActionViewModel: CorrectiveActionViewModel by viewModels()

    /**
     * The cast runs on first use, so the fragment must be hosted by HomeActivity.
     */
    private val homeActivity: HomeActivity by lazy {
        (activity as HomeActivity)
    }
    private var _adapter: CorrectiveActionAdapter? = null
    private val adapter get() = _adapter!!
    /**
     * Null until a filter comes back from the filter screen; it is passed to both the filter and
     * edit destinations.
     */
    var selectedCorrectiveActionFiler: CorrectiveActionFiler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCorrectiveActionBinding.inflate(layoutInflater)
        homeActivity.hideViews()
        initializedUI()

        return binding.root
    }

    /**
     * Rows reach the adapter only through the list observer registered last, which is tied to the
     * view lifecycle.
     */
    private fun initializedUI() {
        getBundleValues()
        // The fragment is passed twice: as the row selection listener and as the update listener.
        _adapter = CorrectiveActionAdapter(arrayListOf(), this@CorrectiveActionFragment, homeActivity,this@CorrectiveActionFragment)

        binding.rvCorrectiveAction.adapter = adapter
        binding.rvCorrectiveAction.isNestedScrollingEnabled = false
        binding.rvCorrectiveAction.setHasFixedSize(true)

        binding.btnFilter.setOnClickListener{
            // Sends the view model's full, unfiltered list together with the current filter, which
            // may be null.
            val bundle = bundleOf("ListCorrectiveAction" to correctiveActionViewModel.correctiveActionList.value , "selectedCorrectiveActionFilters" to selectedCorrectiveActionFiler)
            findNavController().navigate(R.id.action_filter_corrective_action, bundle)
        }

        correctiveActionViewModel.correctiveActionList.observe(viewLifecycleOwner, Observer {
            addDataSourceForAdapter(correctiveActionViewModel.getImageList(it))

            // Observer for filter data returned through the saved state handle
            val navBackStackEntry = findNavController().currentBackStackEntry
            val savedStateHandle = navBackStackEntry?.savedStateHandle
            // Registered inside the list observer, so filter results are observed only after the
            // list first emits; each result replaces the shown rows with the view model's filtered
            // list.
            savedStateHandle?.getLiveData<CorrectiveActionFiler>("selectedCorrectiveActionFilters")?.observe(viewLifecycleOwner) { selectedCA_Filters ->
                selectedCorrectiveActionFiler = selectedCA_Filters
                val filteredCorrectiveActionList = correctiveActionViewModel.getCorrectiveActionFilterData(selectedCorrectiveActionFiler)
                // If the filtered list is null, null is passed on, which shows the list view but
                // adds no rows.
                addDataSourceForAdapter(filteredCorrectiveActionList?.let { correctiveActionViewModel.getImageList(it) })
            }
        })
    }

    private fun getBundleValues() {
        val alertDialog = SystemUtils.getProgressDialog(homeActivity)
        alertDialog.show()

        // Skips the offline load when the view model already holds a list, such as when the view
        // is recreated but the view model survives.
        if (correctiveActionViewModel.correctiveActionList.value == null) {
            correctiveActionViewModel.getCorrectiveActionOffline(homeActivity.siteId)
        }
        alertDialog.cancel()
    }

    private fun addDataSourceForAdapter(correctiveActionList: List<CorrectiveActionTemp>?) {
        // Only a non-null empty list shows the no-data text; null falls to the else branch.
        if (correctiveActionList?.isEmpty() == true) {
            binding.txtNoData.visibility = View.VISIBLE
            binding.rvCorrectiveAction.visibility = View.GONE
        } else {
            binding.txtNoData.visibility = View.GONE
            binding.rvCorrectiveAction.visibility = View.VISIBLE
            if (correctiveActionList != null) {
                adapter.addCorrectiveActions(correctiveActionList)
            }
        }
    }

    /**
     * The adapter calls this for a tapped row, which is sent to the edit destination with the
     * current filter.
     */
    override fun onCorrectiveActionItemSelect(correctiveAction: CorrectiveActionTemp) {
        val bundle = bundleOf("SelectedCorrectiveAction" to correctiveAction,"selectedCorrectiveActionFilters" to selectedCorrectiveActionFiler)
        view?.findNavController()?.navigate(R.id.action_edit_corrective_action, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed views are not held; reading binding or adapter after this
        // throws.
        _binding = null
        _adapter = null
    }

    override fun onCaUpdate(correctiveActionTemp: CorrectiveActionTemp) {
        val alertDialog = SystemUtils.getProgressDialog(homeActivity)
        // Gives the view model a fresh Job before each update; the error branch cancels it.
        correctiveActionViewModel.job = Job()
        val errorMessage = getString(R.string.error_message)
        val uploadCorrectiveAction = correctiveActionViewModel.updateCorrectiveAction(correctiveActionTemp, errorMessage, homeActivity.client)

        uploadCorrectiveAction.observe(viewLifecycleOwner) {resource ->
            when(resource.status) {
                Status.ERROR -> {
                    correctiveActionViewModel.job.cancel()
                    alertDialog.cancel()
                    Toast.makeText(homeActivity, resource.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {
                    alertDialog.show()
                }
                Status.SUCCESS -> {
                    alertDialog.cancel()
                    // Compared without case, so completed rows leave the list while others stay.
                    if ("Completed".equals(correctiveActionTemp.status, ignoreCase = true)) {
                        adapter.removeFromList(correctiveActionTemp)
                    }
                    //Update CH_Count
                    homeActivity.updateCount()
                }
            }
        }
    }
}
