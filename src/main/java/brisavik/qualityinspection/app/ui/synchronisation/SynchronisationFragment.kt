/*
 * Shows a synchronisation screen inside HomeActivity that runs either a full sync or an inspection
 * upload-then-download through SynchronisationViewModel, chosen by the syncType navigation
 * argument. The screen reflects each emitted status in a progress bar, a message label and a
 * percentage. onCreateView inflates the binding, gets the view model and calls initializedUI,
 * which starts a sync only when a connection is available. Both sync paths observe a LiveData with
 * the view lifecycle as owner and navigate to the main screen once the "Status__c" entry reports
 * progress 100. The close button and the loginScreen LiveData lead out of the screen, and the
 * binding is valid only between onCreateView and onDestroyView.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.util.concurrent.CancellationException
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentSynchronisationBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.site.SSOSiteActivity
import brisavik.qualityinspection.app.ui.site.SiteActivity
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SyncType

/**
 * Synchronisation UI to upload and download the inspection based on use enter site at first time or after logout
 */
class SynchronisationFragment : BaseFragment() {

    /**
     * When the caller passes no syncType, this falls back to "all", so the full sync path is the
     * default.
     */
    private val args: SynchronisationFragmentArgs by navArgs()
    private var _binding: FragmentSynchronisationBinding? = null
    private lateinit var synchronisationViewModel: SynchronisationViewModel
    /**
     * The cast is deferred to first use and throws ClassCastException there if the hosting
     * activity is not a HomeActivity.
     */
    private val homeActivity: HomeActivity by lazy {
        activity as HomeActivity
    }

    /**
     * get the site id from the shared preference
     * @return String
     */
    private val siteId: String by lazy {
        // Read once and cached for the fragment's lifetime; a missing key or a null
        // sharedPreferences both yield an empty string, which is then passed to the sync calls.
        sharedPreferences?.getString("siteId", "").orEmpty()
    }

    /**
     * Throws NullPointerException if touched before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSynchronisationBinding.inflate(layoutInflater)
        // Obtained through a ViewModelProvider scoped to this fragment, so the instance survives
        // configuration changes and is cleared with the fragment.
        synchronisationViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(homeActivity.application)).get(
            SynchronisationViewModel::class.java)
        // Must run after the view model is assigned, because initializedUI starts the sync on it
        // and subscribes to its loginScreen.
        initializedUI()
        return binding.root
    }

    /**
     * initialize the ui at the time of start the the synchronisation UI
     */
    private fun initializedUI() {
        homeActivity.hideViews()
        homeActivity.setNavigation(View.GONE)

        // Without a connection no sync starts at all, and the close button becomes the only way
        // off this screen.
        if (NetworkConnection.isInternetAvailable(homeActivity)){
            // Any syncType other than exactly "all" takes the inspection upload/download path.
            if (args.syncType == "all") {
                syncAllData()
            } else {
                syncInspection()
            }
        } else {
            binding.imageViewDownloading.setImageResource(R.drawable.ic_no_internet)
            binding.ibSyncClose.isVisible = true
        }


        binding.ibSyncClose.setOnClickListener {
            // After a full sync attempt the user leaves HomeActivity for a site screen, chosen by
            // the view model's isDefault result; other sync types stay in the navigation graph
            // instead.
            if (args.syncType == "all") {
                homeActivity.startActivity(
                    if (synchronisationViewModel.isDefault())
                        Intent(homeActivity, SiteActivity::class.java)
                    else
                        Intent(homeActivity, SSOSiteActivity::class.java)
                )
                homeActivity.finish()
            }else{
                // Tells the main screen that synchronisation did not complete.
                val bundle = Bundle().apply { putBoolean("isError",true) }
                findNavController().navigate(R.id.action_syncFragment_to_mainFragment, bundle)
            }
        }

        // Observed with the view lifecycle as owner, so it stops when the fragment's view is
        // gone.
        synchronisationViewModel.loginScreen.observe(viewLifecycleOwner){

            // Every emission, whatever its value, ends HomeActivity and opens the login activity.
            val intent = Intent(activity, CustomLoginActivity::class.java)
            homeActivity.startActivity(intent)
            homeActivity.finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view hierarchy is not kept alive while the
        // fragment instance remains.
        _binding = null
    }

    /**
     * method for the first time after log in sync all the template and inspection data
     */
    private fun syncAllData() {
        binding.pbLoader.isVisible = true
        // Requests a sync of type ALL for the cached site, with null as the third argument, using
        // the activity's rest client.
        synchronisationViewModel.sync(
            siteId,
            SyncType.ALL ,
            null,
            homeActivity.customRestClient
        )
            .observe(viewLifecycleOwner) {
                // Null emissions are ignored.
                it?.run {
                    when (status) {
                        Status.SUCCESS ->  {

                            // Only the "Status__c" entry of the data map drives the UI; other keys
                            // are ignored here.
                            if(data?.containsKey("Status__c") == true) {
                                val progress = data?.get("Status__c")?.progress
                                // A null progress is shown as 0 on the bar.
                                binding.horizontalProgressBar.progress =progress ?: 0
                                binding.tvTemplate.text =
                                    data?.get("Status__c")?.message.toString()

                                binding.txtPercentage.text = "$progress%"

                                // For example, emissions of 40 then 100 only update the bar and
                                // text for 40; the 100 emission hides the bar, restores the
                                // navigation and moves to the main screen.
                                if (progress == 100) {
                                    binding.tvPicture.isVisible = true
                                    binding.horizontalProgressBar.isVisible = false
                                    homeActivity.setNavigation(View.VISIBLE)
                                    findNavController().apply {
                                        navigate(
                                                SynchronisationFragmentDirections.actionSyncFragmentToMainFragment()
                                        )
                                    }
                                }
                            }

                        }
                        Status.ERROR -> {
                            binding.horizontalProgressBar.isVisible = false
                            binding.imageViewDownloading.setImageResource(R.drawable.ic_no_internet)
                            binding.tvTemplate.text=""
                            Toast.makeText(
                                homeActivity,
                                message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Stops the view model's job after an error is reported.
                            synchronisationViewModel.job.cancel(CancellationException())
                            binding.ibSyncClose.isVisible = true
                            // isInvisible hides the loader but keeps its layout space.
                            binding.pbLoader.isInvisible = true
                        }
                        Status.LOADING -> {
                            binding.horizontalProgressBar.isVisible = true
                            binding.pbLoader.isVisible = true
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * upload local inspections and fetch created/updated inspections from the server.
     */
    private fun syncInspection(){

        // The screen starts in its upload state at 10% before the first emission arrives.
        binding.imageViewDownloading.setImageResource(R.drawable.upload)
        binding.pbLoader.isVisible = true
        binding.horizontalProgressBar.progress = 10
        binding.tvTemplate.text =getString(R.string.upload_data_text)
        synchronisationViewModel.uploadAndDownloadInspection(siteId,client =homeActivity.customRestClient)
            .observe(viewLifecycleOwner) {

                it?.run {
                    when (status) {
                        Status.SUCCESS ->  {
                            if(data?.containsKey("Status__c") == true) {
                                val progress = data?.get("Status__c")?.progress
                                binding.horizontalProgressBar.progress =progress ?: 0
                                binding.tvTemplate.text =
                                    data?.get("Status__c")?.message.toString()

                                binding.txtPercentage.text = "$progress%"

                                // 50 marks the switch from upload to download and only changes the
                                // icon; 100 finishes like syncAllData; any other value only
                                // updates the bar and text.
                                when (progress) {
                                    50 -> binding.imageViewDownloading.setImageResource(R.drawable.icon_download)
                                    100 -> {
                                        binding.tvPicture.isVisible = true
                                        binding.horizontalProgressBar.isVisible = false
                                        homeActivity.setNavigation(View.VISIBLE)
                                        findNavController().navigate(
                                            SynchronisationFragmentDirections.actionSyncFragmentToMainFragment()
                                        )
                                    }
                                }
                            }

                        }
                        // Unlike syncAllData, this error branch does not cancel the view model's
                        // job.
                        Status.ERROR -> {
                            binding.horizontalProgressBar.isVisible = false
                            binding.imageViewDownloading.setImageResource(R.drawable.ic_no_internet)
                            binding.ibSyncClose.isVisible = true
                            binding.pbLoader.isInvisible = true
                            binding.tvTemplate.text=""
                            Toast.makeText(
                                homeActivity,
                                message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Status.LOADING -> {
                            binding.horizontalProgressBar.isVisible = true
                            binding.pbLoader.isVisible = true
                        }
                        else -> {}
                    }
                }
            }
    }
}
