/*
 * Shows a synchronisation screen that runs one of two sync jobs through SynchronisationViewModel
 * and reports their progress. When the view is created it hides the host activity's chrome, checks
 * connectivity, then starts an inventory sync or a reset sync depending on the navigation
 * argument. Each job returns an observable whose updates carry a status (LOADING, SUCCESS or
 * ERROR). On SUCCESS, the "Status__c" entry of the data map drives the progress bar, message and
 * percentage text. A progress of 100 leads to goBackToMore, except in the inventory path: there,
 * if local inspections exist, an alert can start a second, nested upload-and-download job with the
 * same progress handling.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.util.concurrent.CancellationException
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentSynchronisationBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.OnAlertDialogClickListener
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SyncType
import brisavik.qualityinspection.app.utils.SystemUtils

/**
 * Reaches HomeActivity, the view model and the shared preferences inherited from BaseFragment, and
 * holds no sync state of its own beyond the view binding.
 */
class InventorySyncFragment : BaseFragment() {
    //Binding for synchronisation layout
    private var _binding: FragmentSynchronisationBinding? = null

    /**
     * Scoped to this fragment, so the view model and its job live as long as the fragment, not the
     * activity.
     */
    private val synchronisationViewModel: SynchronisationViewModel by viewModels()
    /**
     * Read once, on first use, from shared preferences; falls back to an empty string when the
     * preferences object or the key is missing, and is passed unchanged to every view model call.
     */
    private val siteId: String by lazy {
        sharedPreferences?.getString("siteId", "") ?: ""
    }
    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity; it is
     * evaluated lazily, so the first use in initializedUI is where that would surface.
     */
    private val homeActivity by lazy {
        activity as HomeActivity
    }
    /**
     * Supplies syncType, which decides in initializedUI whether the inventory sync or the reset
     * sync runs.
     */
    private val args: InventorySyncFragmentArgs by navArgs()
    /**
     * Throws NullPointerException if touched after onDestroyView, for example by a callback that
     * outlives the view.
     */
    val binding get() = _binding!!

    /**
     * Overrides method for @bundle
     * @param savedInstanceState
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    /**
     * Overrides method for @view
     * @param inflater
     * @param container
     * @param savedInstanceState
     **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //Initialization of binding variable
        _binding = FragmentSynchronisationBinding.inflate(layoutInflater)
        // Runs after _binding is assigned because initializedUI and the observers it registers
        // write straight into the binding.
        initializedUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment itself stays alive.
        _binding = null
    }

    /**
     * method to initialize the UI
     **/
    private fun initializedUI() {
        // Hides the host's views and navigation for the duration of the sync; goBackToMore makes
        // the navigation visible again.
        homeActivity.hideViews()
        homeActivity.setNavigation(View.GONE)

        /*
         * start syncing only when internet is available
         * Otherwise show no internet icon
         */
        if (NetworkConnection.isInternetAvailable(homeActivity)) {
            // Any syncType other than INVENTORY, not just RESET, falls through to syncReset.
            if (SyncType.INVENTORY == args.syncType) {
                syncInventoryOnly()
            } else {
                syncReset()
            }

        } else {
            //get the failure icon and set in image view
            binding.imageViewDownloading.setImageResource(R.drawable.ic_no_internet)
            // With no network nothing is started, so the close button is the only way off this
            // screen.
            binding.ibSyncClose.visibility = View.VISIBLE
        }

        //click on close
        binding.ibSyncClose.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isError", true)
            // Leaves through the same action id that goBackToMore uses, but this path does not
            // call setNavigation(View.VISIBLE) first.
            findNavController().navigate(
                R.id.action_syncFragment_to_moreFragment
            )
        }
    }

    /**
     * method to start the reseting data process
     **/
    private fun syncReset() {
        //start progress loader
        binding.pbLoader.visibility = View.VISIBLE

        // Starts the reset job for the stored site with a null third argument; the returned
        // observable is watched with the view's lifecycle, so updates stop once the view is
        // destroyed.
        synchronisationViewModel.sync(
            siteId,
            SyncType.RESET,
            null,
            homeActivity.customRestClient
        )
            .observe(viewLifecycleOwner) {
                // Null updates are ignored entirely, leaving the UI as it was.
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (it != null) {
                                val syncMap = it.data
                                // Only the "Status__c" entry is read; a SUCCESS update whose map
                                // lacks that key changes nothing on screen.
                                if (syncMap?.containsKey("Status__c") == true) {
                                    val progress = syncMap["Status__c"]?.progress
                                    // A missing progress value puts the bar back to 0 instead of
                                    // leaving the previous value.
                                    binding.horizontalProgressBar.progress = progress ?: 0
                                    binding.tvTemplate.text =
                                        syncMap["Status__c"]?.message.toString()

                                    binding.txtPercentage.text = "$progress%"
                                    // Only exactly 100 ends the screen; an update at 99 keeps the
                                    // fragment open and waiting for the next value.
                                    if (progress == 100) {
                                        //hide horzontal progress bar and dismiss fragment
                                        goBackToMore()
                                    }
                                }
                            }
                        }

                        // Hides the progress bar and the spinner, shows the failure icon and the
                        // close button, and reports the message in a toast.
                        Status.ERROR -> {
                            if (it != null) {
                                binding.horizontalProgressBar.visibility = View.GONE
                                binding.imageViewDownloading.setImageResource(R.drawable.ic_no_internet)
                                binding.tvTemplate.text = ""
                                //Show Message
                                Toast.makeText(
                                    homeActivity,
                                    it.message.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()

                                // Cancels the view model's job so that no further reset work runs
                                // after the failure; of the three ERROR branches in this file,
                                // only this one cancels the job.
                                synchronisationViewModel.job.cancel(CancellationException())
                                binding.ibSyncClose.visibility = View.VISIBLE
                                binding.pbLoader.visibility = View.INVISIBLE
                            }
                        }

                        // LOADING updates carry no progress, so they only make both indicators
                        // visible.
                        Status.LOADING -> {
                            //show horzontal progress bar and loader
                            binding.horizontalProgressBar.visibility = View.VISIBLE
                            binding.pbLoader.visibility = View.VISIBLE

                        }

                    }
                }
            }
    }

    /**
     * method to start the inventory sync process
     **/
    private fun syncInventoryOnly() {
        //get the upload icon and set in image view
        binding.imageViewDownloading.setImageResource(R.drawable.upload)
        //start progress loader
        binding.pbLoader.visibility = View.VISIBLE
        // The inventory job takes no sync type and no third argument; its progress is handled like
        // the reset progress, with extra icon changes.
        synchronisationViewModel.syncInventory(siteId, homeActivity.customRestClient)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            if (it != null) {
                                val syncMap = it.data
                                if (syncMap?.containsKey("Status__c") == true) {
                                    val progress = syncMap["Status__c"]?.progress
                                    binding.horizontalProgressBar.progress = progress ?: 0
                                    binding.tvTemplate.text =
                                        syncMap["Status__c"]?.message.toString()

                                    // The same percentage text is written on every SUCCESS update,
                                    // before the value is checked for the 50 and 100 cases below.
                                    binding.txtPercentage.text = "$progress%"
                                    /*
                                     * The inventory upload ends at 50
                                     * Change the icon based on upload/download
                                     */
                                    when (progress) {
                                        // At exactly 50 the upload stage is over, so the icon
                                        // switches from upload to download; values such as 30 or
                                        // 70 only move the bar.
                                        50 -> {
                                            //get the download icon and set in image view
                                            binding.imageViewDownloading.setImageResource(R.drawable.icon_download)
                                        }

                                        // Reaching 100 ends the inventory stage; what follows
                                        // depends on whether this site still has inspections
                                        // stored on the device.
                                        100 -> {
                                            /*
                                             * Ask before uploading and downloading inspections
                                             * when local inspections exist
                                             */
                                            if (synchronisationViewModel.doesLocalInspectionsExist(
                                                    siteId
                                                )
                                            ) {
                                                // The alert takes a listener with both outcomes, so
                                                // the screen stays open until the user answers.
                                                SystemUtils.showAlert(
                                                    getString(R.string.inventory_alert),
                                                    homeActivity,
                                                    object : OnAlertDialogClickListener {
                                                        // Resets the bar to 10 before the second job sends
                                                        // its first progress update.
                                                        override fun onOkClick() {
                                                            //start the inspection upload and download process
                                                            binding.horizontalProgressBar.progress =
                                                                10
                                                            // A second observable is observed on the same view
                                                            // lifecycle, so the inventory observer and this one
                                                            // are both registered while the inspection job runs.
                                                            synchronisationViewModel.uploadAndDownloadInspection(
                                                                siteId,
                                                                homeActivity.customRestClient
                                                            ).observe(viewLifecycleOwner) {
                                                                if (it != null) {
                                                                    when (it.status) {
                                                                        Status.SUCCESS -> {
                                                                            if (it != null) {
                                                                                // This block shadows the outer syncMap and progress,
                                                                                // so the values below come only from the inspection
                                                                                // job.
                                                                                val syncMap =
                                                                                    it.data
                                                                                if (syncMap?.containsKey(
                                                                                        "Status__c"
                                                                                    ) == true
                                                                                ) {
                                                                                    val progress =
                                                                                        syncMap["Status__c"]?.progress
                                                                                    binding.horizontalProgressBar.progress =
                                                                                        progress
                                                                                            ?: 0
                                                                                    binding.tvTemplate.text =
                                                                                        syncMap["Status__c"]?.message.toString()

                                                                                    binding.txtPercentage.text =
                                                                                        "$progress%"
                                                                                    /*
                                                                              * Change the icon based on
                                                                              * upload/download
                                                                              */
                                                                                    when (progress) {
                                                                                        // The same 50-point rule applies to the inspection
                                                                                        // job: it switches the icon from upload to download.
                                                                                        50 -> {
                                                                                            //get the download icon and set in image view
                                                                                            binding.imageViewDownloading.setImageResource(
                                                                                                R.drawable.icon_download
                                                                                            )
                                                                                        }

                                                                                        // Completing the inspection job is the second way
                                                                                        // the inventory path leaves the screen.
                                                                                        100 -> {
                                                                                            //hide horzontal progress bar and dismiss fragment
                                                                                            goBackToMore()
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                        // Shows the same failure state as the outer error
                                                                        // branch, leaving the user to close the screen by
                                                                        // hand.
                                                                        Status.ERROR -> {
                                                                            if (it != null) {
                                                                                binding.horizontalProgressBar.visibility =
                                                                                    View.GONE
                                                                                binding.imageViewDownloading.setImageResource(
                                                                                    R.drawable.ic_no_internet
                                                                                )
                                                                                binding.ibSyncClose.visibility =
                                                                                    View.VISIBLE
                                                                                binding.pbLoader.visibility =
                                                                                    View.INVISIBLE
                                                                                binding.tvTemplate.text =
                                                                                    ""
                                                                                //Show Message
                                                                                Toast.makeText(
                                                                                    homeActivity,
                                                                                    it.message.toString(),
                                                                                    Toast.LENGTH_SHORT
                                                                                ).show()


                                                                            }

                                                                        }

                                                                        // Makes both indicators visible again, because the
                                                                        // first job's completion may have left them in any
                                                                        // state.
                                                                        Status.LOADING -> {
                                                                            //show horzontal progress bar and loader
                                                                            binding.horizontalProgressBar.visibility =
                                                                                View.VISIBLE
                                                                            binding.pbLoader.visibility =
                                                                                View.VISIBLE
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // Declining the alert skips the inspection job and
                                                        // leaves the screen right away.
                                                        override fun onCancelClick() {
                                                            goBackToMore()
                                                        }

                                                    }, false
                                                )
                                            } else {
                                                //hide horzontal progress bar and dismiss fragment
                                                goBackToMore()
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // An inventory failure shows the failure icon and the close button and
                        // reports the message in a toast.
                        Status.ERROR -> {
                            if (it != null) {
                                binding.horizontalProgressBar.visibility = View.GONE
                                binding.imageViewDownloading.setImageResource(R.drawable.ic_no_internet)
                                binding.tvTemplate.text = ""
                                binding.ibSyncClose.visibility = View.VISIBLE
                                binding.pbLoader.visibility = View.INVISIBLE
                                //Show Message
                                Toast.makeText(
                                    homeActivity,
                                    it.message.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()

                            }

                        }

                        // Same as the reset path: LOADING only shows both indicators, without
                        // changing any progress value.
                        Status.LOADING -> {
                            //show horzontal progress bar and loader
                            binding.horizontalProgressBar.visibility = View.VISIBLE
                            binding.pbLoader.visibility = View.VISIBLE
                        }
                    }
                }
            }
    }

    /**
     * method to hide the horizontal progress bar and navigate to more fragment
     **/
    fun goBackToMore() {
        // Shows the picture view and hides the progress bar before leaving.
        binding.tvPicture.visibility = View.VISIBLE
        binding.horizontalProgressBar.visibility = View.GONE
        // Restores the navigation that initializedUI hid, so the next screen opens with it
        // visible.
        homeActivity.setNavigation(View.VISIBLE)
        val action =
            InventorySyncFragmentDirections.actionSyncFragmentToMoreFragment(
            )
        // Uses the generated directions class with no arguments, which leads to the same
        // destination that the close button reaches by id.
        findNavController().navigate(action)
    }


}
