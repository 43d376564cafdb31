/*
 * Runs the home screen: a bottom navigation bar bound to the NavHostFragment's NavController, a
 * header with site and user name, and buttons for logout and site change. Each count LiveData of
 * HomeViewModel is shown as a badge on one navigation tab, and the offline count also decides
 * whether the site may be changed. NFC intents that reach this activity are passed to whichever
 * NFCReadListener was last registered. Other screens can hide the header, hide the navigation bar,
 * refresh counts, or block tab changes behind a confirmation dialog.
 */
package brisavik.qualityinspection.app.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.ActivityHomeBinding
import brisavik.qualityinspection.app.databinding.DialogLogoutBinding
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.site.SSOSiteActivity
import brisavik.qualityinspection.app.ui.site.SiteActivity
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.BaseActivity
import brisavik.qualityinspection.app.utils.OnAlertDialogClickListener
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.sms.e_dailyassignment.utils.NFCReadListener

class HomeActivity : BaseActivity() {
    /**
     * Set in onCreate and cleared in onDestroy, so reading binding after onDestroy throws a
     * NullPointerException.
     */
    private var _binding: ActivityHomeBinding? = null
    private val binding get() = _binding!!

    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * At most one listener at a time; while it is null, NFC intents from onNewIntent are dropped.
     */
    private var nfcReadListener: NFCReadListener? = null
    var keyInventoryResult: String = ""
    var keyAddRoom: String = ""

    var client: RestClient? = null

    internal lateinit var bottomNavigationView: BottomNavigationView
     /**
      * The preference is read and decrypted once, on first use, so a site stored later is not seen
      * by this activity instance.
      */
     val siteId: String by lazy { AppUtils.decrypt(sharedPreferences.getString("siteId", "")?:"") }
    val siteName: String by lazy { sharedPreferences.getString("siteName", "") ?: "" }
    /**
     * Mirrors the latest offline count from the view model; any value above zero blocks the site
     * button.
     */
    var offlineCount = 0;

    lateinit var navController: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI()
    }

    fun hideViews() {
        binding.rlSiteName.visibility = View.GONE
        binding.tvUserName.visibility = View.GONE
        binding.ibSite.visibility = View.GONE
    }

    fun showViews() {

        binding.rlSiteName.visibility = View.VISIBLE
        binding.tvUserName.visibility = View.VISIBLE
        binding.ibSite.visibility = View.VISIBLE
    }

    fun setNavigation(visibile:Int){
        binding.navView.visibility=visibile
    }

    /**
     * navController and bottomNavigationView must be assigned before setUpController, disableMenu
     * or onBackPressed use them.
     */
    private fun initializeUI() {
        binding.tvVersionNumber.text = "v1.0.10"
        binding.navView.itemIconTintList = null
        binding.tvSiteName.text = siteName
        binding.tvUserName.text =
            getString(R.string.welcome) + " " + QualityInspectionApplication.emplName.trim() + " !"

        binding.frameContainer.visibility = View.GONE
        binding.navView.visibility = View.VISIBLE
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Access the NavController from the NavHostFragment
         navController = navHostFragment.navController
        bottomNavigationView = findViewById(R.id.nav_view)
        setUpController()


        binding.ibLogout.setOnClickListener {
            logoutPopup()
        }


        binding.ibSite.setOnClickListener {
            // For example, with 3 offline records the alert is shown and the activity stays open;
            // only at 0 does gotoSite run.
            if (offlineCount==0) {
                gotoSite()
            }else{
                SystemUtils.showAlert(
                    getString(R.string.alert),
                    getString(R.string.site_change_alert),
                    this,
                    null,
                    true
                )
            }
        }

        // The fetches start before the observers below are attached, but LiveData delivers its
        // latest value to an observer when it attaches, so no result is lost.
        updateCount()

        homeViewModel.scheduleInspectionCount.observe(this) {
            setBadges(2, it ?: 0)
        }

        homeViewModel.offlineInventoryCount.observe(this) {

            setBadges(4, it ?: 0)
        }
        homeViewModel.correctiveActionCount.observe(this) {
            setBadges(3, it ?: 0)
        }
        // Zero or null removes the badge through setBadges, which also makes the site button
        // usable again.
        homeViewModel.offlineCount.observe(this) {
            offlineCount=it ?: 0
            setBadges(0, it ?: 0)
        }


    }


    /**
     * Called when the activity is already running and receives a new intent, such as a tag scan.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        nfcReadListener?.onNFCRead(intent)
    }

    /**
     * Replaces any earlier listener; callers should call removeNFCReadListener when they stop
     * handling scans.
     */
    fun setIntentResult(nfcReadListener: NFCReadListener) {
        this.nfcReadListener = nfcReadListener
    }

    fun removeNFCReadListener() {
        nfcReadListener = null
    }

    /**
     * Builds a non-cancelable dialog, so only its two buttons close it.
     */
    @SuppressLint("SetTextI18n")
    private fun logoutPopup() {
        // Create the dialog builder
        val builder = AlertDialog.Builder(this)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)

        // Create a custom layout for the dialog
        val dialogBinding = DialogLogoutBinding.inflate(layoutInflater)
        alertDialog.setView(dialogBinding.root)

        dialogBinding.dialogOkButton.setOnClickListener {

            // If logout returns null, nothing is observed and the dialog is just dismissed;
            // otherwise the first emission opens the login screen, clears cookies and closes this
            // activity.
            val data = homeViewModel.logout(sharedPreferences, this)
            data?.observe(this) {
                val
                    intent = Intent(this, CustomLoginActivity::class.java)
                startActivity(intent)
                homeViewModel.clearCookies()
                finish()


            }
            // Dismisses at once, while the logout result still arrives through the observer bound
            // to this activity's lifecycle.
            alertDialog.dismiss()
        }

        // Set up the Cancel button
        dialogBinding.dialogCancelButton.setOnClickListener {
            alertDialog.cancel()
        }

        // Set the background of the dialog window (optional)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show the dialog
        alertDialog.show()
    }

    /**
     * Maps a position from 0 to 4 to a tab: 0 main, 1 adhoc, 2 schedule, 3 corrective actions, 4
     * more. Any other position changes nothing.
     */
    private fun setBadges(
        position: Int,
        count: Int
    ) {

        // A count of 5 shows a badge with 5; a count of 0 or less removes the badge instead of
        // showing zero.
        if (count > 0) {

            when (position) {

                0 -> {
                    val badge = binding.navView.getOrCreateBadge(R.id.main)
                    badge.isVisible = true
                    badge.number = count
                }

                1 -> {
                    val badge = binding.navView.getOrCreateBadge(R.id.navigation_adhoc)
                    badge.isVisible = true
                    badge.number = count
                }

                2 -> {

                    val badge = binding.navView.getOrCreateBadge(R.id.schedule)
                    badge.isVisible = true
                    badge.number = count
                }

                3 -> {

                    val badge = binding.navView.getOrCreateBadge(R.id.corrective_actions)
                    badge.isVisible = true
                    badge.number = count
                }

                4 -> {

                    val badge = binding.navView.getOrCreateBadge(R.id.more)
                    badge.isVisible = true
                    badge.number = count
                }
            }
        } else {
            removeBadges(position)
        }
    }

    /**
     * Uses the same position-to-tab mapping as setBadges; removing a badge that does not exist is
     * harmless.
     */
    private fun removeBadges(
        position: Int
    ) {

        when (position) {

            0 -> {

                binding.navView.removeBadge(R.id.main)
            }

            1 -> {

                binding.navView.removeBadge(R.id.navigation_adhoc)
            }

            2 -> {

                binding.navView.removeBadge(R.id.schedule)
            }

            3 -> {

                binding.navView.removeBadge(R.id.corrective_actions)
            }

            4 -> {

                binding.navView.removeBadge(R.id.more)
            }
        }
    }

    /**
     * Seventy percent of the screen height, truncated; for example a screen height of 2000 gives
     * 1400.
     */
    val height: Int get() {
        return (AppUtils.getScreenHeight(this) * 0.7).toInt()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the view binding so the destroyed activity's views are not held by this field.
        _binding = null
    }

    /**
     * Only starts the requests; the badges change when the view model posts the new values.
     */
    fun updateCount(){

        homeViewModel.getPlannedInspectionsCount(siteId)
        homeViewModel.getOfflineInventoryCount(siteId)
        homeViewModel.getOfflineInspectionCount(siteId)
        homeViewModel.getCorrectiveActionCount(siteId)
        homeViewModel.getOpenInspectionsCount(siteId)

    }


    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // Back is ignored when the current fragment destination's class name is listed in
        // AppUtils.inactiveBack.
        if (!AppUtils.inactiveBack.contains((navController.currentDestination as FragmentNavigator.Destination).className)) {
            super.onBackPressed()
        }
    }

    /**
     * Requests a client only when isDefaultUser is exactly false; if it is true or null, the
     * stored client is returned unchanged.
     */
    val customRestClient: RestClient? get() {

        if (homeViewModel.isDefaultUser == false
        ) {
            // Use a different callback to get auth info
            val accountType = SalesforceSDKManager.getInstance().accountType
            val loginOptions = SalesforceSDKManager.getInstance().loginOptions

            val clientManager = ClientManager(
                this, accountType, loginOptions,
                SalesforceSDKManager.getInstance().shouldLogoutWhenTokenRevoked()
            )



                clientManager.getRestClient(
                    this,
                    object : ClientManager.RestClientCallback {
                        override fun authenticatedRestClient(client: RestClient?) {
                            // With no client the SDK logs the user out, and the stored client is
                            // left as it was.
                            if (client == null) {
                                SalesforceSDKManager.getInstance().logout(this@HomeActivity)
                                return
                            }

                            this@HomeActivity.client = client
                        }
                    })

            }

        // Returns the client field as it is when the getter ends; the callback above stores its
        // client into this field when it is called.
        return client
        }
    /**
     * isDefaultUser true opens SiteActivity; false or null opens SSOSiteActivity. This activity
     * then finishes.
     */
    fun gotoSite(){
        startActivity(
            if (homeViewModel.isDefaultUser == true) {
                Intent(this, SiteActivity::class.java)
            } else {
                Intent(this, SSOSiteActivity::class.java)
            }
        )
        finish()

    }
    /**
     * Replaces the navigation listener so that every tab tap asks for confirmation first.
     */
    fun disableMenu(){
        bottomNavigationView.setOnItemSelectedListener() { menuItem ->
                    SystemUtils.showAlert(
                        getString(R.string.alert_changing_tab),
                        this,
                        getString(R.string.yes),
                        getString(R.string.no),
                        object : OnAlertDialogClickListener {
                            override fun onOkClick() {
                                // Binding the view again installs the normal navigation listener
                                // in place of this one, which ends the block on tab changes.
                                NavigationUI.setupWithNavController(bottomNavigationView, navController)
                            }

                            override fun onCancelClick() {

                            }
                        },
                        true
                    )
            // Returning false keeps the tapped tab from becoming selected while the dialog is
            // open.
            false
        } }

    fun setUpController(){
        // Navigation 2.3 keeps one back stack: tabs do not save and restore their own.
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

    }
    }
