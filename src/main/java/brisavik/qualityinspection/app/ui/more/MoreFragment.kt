/*
 * Shows a menu screen whose rows lead to adding an asset, a room screen, and the sync screen in
 * inventory or reset mode. When the view is created it inflates the binding, asks the hosting
 * HomeActivity to show its views and select navigation index 0, keeps the activity's rest client
 * if an account is logged in, and then wires the click listeners. Sync and reset navigate only
 * when NetworkConnection reports internet, and otherwise show a short toast. Reset asks for
 * confirmation first.
 */
package brisavik.qualityinspection.app.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentMoreBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.OnAlertDialogClickListener
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.qualityinspection.app.utils.SyncType

/**
 * Screen with further options: room inspection, inventory sync and data reset.
 */
class MoreFragment : BaseFragment() {
    private var _binding: FragmentMoreBinding? = null


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The host must be a HomeActivity. The cast runs on first use, inside onCreateView, and fails
     * for any other host.
     */
    private val homeActivity: HomeActivity by lazy { activity as HomeActivity }
    /**
     * This stays null when no account is logged in, because it is assigned only in initializedUI.
     */
    internal var restClient: RestClient? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreBinding.inflate(layoutInflater)
        // This must run after _binding is set, because every listener below reads binding.
        initializedUI()
        val root: FrameLayout = binding.root
        return root
    }
    /**
     * Setup the UI
     */
    private fun initializedUI() {
        with(homeActivity) {
            showViews()
            setNavigation(0)
        }
        // The client is copied only for a logged-in account, so restClient keeps its earlier value
        // otherwise.
        if (SalesforceSDKManager.getInstance().clientManager.account != null) {
            restClient = homeActivity.customRestClient
        }
        // Setting click listeners
        binding.rlAsset.setOnClickListener {
            findNavController().navigate(MoreFragmentDirections.actionAddAsset())
        }
        binding.rlRoom.setOnClickListener {
            val bundle = Bundle()
            // The room screen gets its flag through a raw bundle with the action id, because
            // actionRoom() carries no arguments.
            bundle.putBoolean("RoomInspection", false)
            view?.findNavController()?.navigate(R.id.action_room, bundle)
        }
        binding.rlInventory.setOnClickListener {
            // The connection is checked at click time, not when the screen opens.
            if (NetworkConnection.isInternetAvailable(homeActivity)) {
                val action = MoreFragmentDirections.actionSync()
                findNavController().navigate(action)
            } else {
                Toast.makeText(homeActivity, getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show()
            }
        }
        binding.rlReset.setOnClickListener {
            SystemUtils.showAlert(getString(R.string.reset_alert), homeActivity, getString(R.string.yes), getString(R.string.no), object : OnAlertDialogClickListener {
                override fun onOkClick() {
                    if (NetworkConnection.isInternetAvailable(homeActivity)) {
                        // RESET replaces the default INVENTORY, so the same sync action runs in
                        // reset mode.
                        val action = MoreFragmentDirections.actionSync(SyncType.RESET)
                        // The qualified this is needed because this code sits inside the anonymous
                        // listener object.
                        this@MoreFragment.findNavController().navigate(action)
                    } else {
                        Toast.makeText(homeActivity, getString(R.string.text_no_internet), Toast.LENGTH_SHORT).show()
                    }
                }

                // Declining leaves the screen unchanged.
                override fun onCancelClick() {

                }
            }, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references after destruction. Any later use of
        // binding throws.
        _binding = null
    }
}
