/*
 * Home dashboard screen: onCreateView inflates the layout, reads the isError argument and hands
 * off to initializeUI, which relies on the host HomeActivity for the current siteId. With no site
 * it calls gotoSite; with an unsynced site and no prior error it navigates to the sync screen.
 * Otherwise it shows the activity's views, asks the view model to load the counts through
 * updateCount and binds the view model's LiveData counts to the tiles.
 */
package brisavik.qualityinspection.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import brisavik.qualityinspection.app.MobileNavigationDirections
import brisavik.qualityinspection.app.databinding.FragmentMainBinding
import brisavik.qualityinspection.app.utils.BaseFragment

class MainFragment : BaseFragment() {
    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: MainViewModel by viewModels()
    /**
     * The cast runs on first use, so hosting this fragment in any other activity throws a
     * ClassCastException there.
     */
    private val homeActivity by lazy { activity as HomeActivity }
    private var isError = false
    private var syncStatus = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing "isError" key reads as false, the same as the default in MainFragmentArgs.
        _binding = FragmentMainBinding.inflate(layoutInflater)
        arguments?.let {
            isError = it.getBoolean("isError")
        }
        initializeUI()
        return binding.root
    }

    private fun initializeUI() {
        // An empty siteId leaves syncStatus false, so the sync check below still runs.
        if (homeActivity.siteId.isEmpty()) homeActivity.gotoSite()
        else syncStatus = viewModel.getSiteSyncStatus(homeActivity.siteId)
        binding.rlOpenInspection.setOnClickListener {
            findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToOpenFragment()
            )
        }
        binding.rlCorrAction.setOnClickListener {
            findNavController().navigate(
                MobileNavigationDirections.actionGlobalCorrectiveActions()
            )
        }
        binding.rlScheduledInspection.setOnClickListener {
            findNavController().navigate(
                MobileNavigationDirections.actionGlobalSchedule()
            )
        }
        binding.rlAdhoc.setOnClickListener {
            findNavController().navigate(
                MobileNavigationDirections.actionGlobalNavigationAdhoc()
            )
        }

        // Passes "RoomInspection__c" as the sync type, unlike the automatic redirect below, which
        // passes no argument.
        binding.rlsync.setOnClickListener {
            findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToSyncFragment(
                    "RoomInspection__c"
                )
            )
        }
        binding.ivOfflineInfo.setOnClickListener {
            findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToSubmittedInspectionFragment()
            )
        }

        // Site not synced yet and no previous sync error: go to the sync screen first
        if (!syncStatus && !isError) {
            findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToSyncFragment()
            )
        } else {
            homeActivity.showViews()
            homeActivity.setNavigation(0)
            homeActivity.updateCount()
            updateCount()
            // Observers tied to viewLifecycleOwner stop when the view is destroyed, so they never
            // write into a cleared binding. LiveData hands its latest value to a newly active
            // observer, so counts loaded before registration still appear.
            viewModel.openActionCount.observe(viewLifecycleOwner) {
                binding.txtOpenInspCount.text = it.toString()
            }
            viewModel.scheduleInspectionCount.observe(viewLifecycleOwner) {
                binding.txtPlanInspCount.text = it.toString()
            }
            viewModel.correctiveActionCount.observe(viewLifecycleOwner) {
                binding.txtCorrectiveActCount.text = it.toString()
            }
            viewModel.offlineCount.observe(viewLifecycleOwner) {
                binding.txtsyncCount.text = it.toString()
            }
        }

    }


    /**
     * Requests five counts for the same siteId. Results reach the tiles only through the LiveData
     * fields observed in initializeUI, not through return values.
     */
    private fun updateCount() {
        viewModel.getPlannedInspectionsCount(homeActivity.siteId)
        viewModel.getOfflineInventoryCount(homeActivity.siteId)
        viewModel.getOfflineInspectionCount(homeActivity.siteId)
        viewModel.getCorrectiveActionCount(homeActivity.siteId)
        viewModel.getOpenInspectionsCount(homeActivity.siteId)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding a destroyed view hierarchy while
        // it sits in the back stack.
        _binding = null
    }

}
