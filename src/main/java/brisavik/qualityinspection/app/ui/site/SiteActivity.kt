/*
 * Shows the list of inspection sites and lets the user filter it by name, pick one, or log out.
 * Every resume rebuilds the UI: a fresh SiteAdapter is attached, sites are requested from
 * SiteViewModel and followed through their Resource states, and the search listener is set.
 * sitesList keeps the full list, while the adapter shows either that list or the latest filtered
 * copy. Picking a site stores its id and name in sharedPreferences and opens HomeActivity. Logging
 * out goes through the view model's login-screen LiveData back to CustomLoginActivity.
 */
package brisavik.qualityinspection.app.ui.site

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.databinding.ActivitySiteBinding
import brisavik.qualityinspection.app.databinding.DialogLogoutBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.BaseActivity
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.Status

class SiteActivity : BaseActivity(), OnItemClickListener {

    private val siteViewModel: SiteViewModel by viewModels()
    private lateinit var adapter: SiteAdapter
    /**
     * Full, unfiltered result of the last successful load. Search always filters this list and
     * never the adapter's contents, so an empty query can bring every site back.
     */
    private var sitesList: List<Site> = ArrayList()

    private var _binding: ActivitySiteBinding?= null
    /**
     * Valid only between onCreate and onDestroy; reading it after onDestroy has nulled _binding
     * throws.
     */
    private val binding get() = _binding!!

    private val filteredSiteList : MutableList<Site> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySiteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once in onCreate, so coming back from another screen
        // builds a new adapter and reloads the sites.
        initializeUI()
        performSearch()
    }

    private fun initializeUI() {
        adapter = SiteAdapter(arrayListOf(), this)
        binding.rvSite.adapter = adapter
        binding.srSite.setOnRefreshListener {
            // The swipe spinner is hidden at once, and progressBar, driven by the LOADING state,
            // shows the reload instead.
            binding.srSite.isRefreshing = false
            // Passing true makes the view model delete stored sites before fetching, so a
            // pull-to-refresh replaces the list.
            getSites(true)
        }
        getSites(false)

        // Removing earlier observers first keeps repeated resumes from stacking observers that
        // would each start CustomLoginActivity.
        siteViewModel.getLoginScreen().removeObservers(this)
        siteViewModel.getLoginScreen().observe(this
        ) {
            // Any emission, fired when openLogin sets the flag after logout, leaves this screen
            // for the login screen.
            startActivity(Intent(this, CustomLoginActivity::class.java))
            finish()
        }

        binding.ibLogout.setOnClickListener {
            logoutPopup()
        }
    }

    private fun getSites(deleteSites: Boolean) {
        // When offline, nothing is requested and the current list stays on screen.
        if (NetworkConnection.isInternetAvailable(this)) {
            siteViewModel.getSites(null, deleteSites).observe(this
            ) { it ->
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.rvSite.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE

                            // A SUCCESS with null data leaves the list unchanged but visible.
                            resource.data?.let { it1 -> retrieveList(it1) }
                        }
                        Status.ERROR -> {
                            binding.progressBar.visibility = View.GONE
                            // rvSite stays hidden as LOADING left it, so after an error only the
                            // toast appears.
                            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                        }
                        Status.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                            binding.rvSite.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
        } else {
            Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show()
        }
    }

    private fun performSearch(){
        binding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A submit starts from an empty buffer, while a text change relies on search
                // having cleared the buffer at the end of the previous pass.
                filteredSiteList.clear()
                search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
    }

    // The adapter copies the matches, so the buffer is cleared after the pass
    private fun search(text : String?){
        // A null query leaves the adapter as it is.
        text?.let{
            for(site in sitesList){
                // Case-insensitive substring match: the query "nor" keeps "North Gate" and
                // "Manor". An empty query keeps every site with a non-null name, and a site with a
                // null name never matches.
                if(site.name?.contains(text, ignoreCase = true) == true){
                    filteredSiteList.add(site)
                }
            }
            adapter.addSites(filteredSiteList)
            filteredSiteList.clear()
        }
    }

    private fun retrieveList(sites: List<Site>) {
        // The adapter copies the elements, while sitesList keeps this list as the source for later
        // searches.
        adapter.addSites(sites)
        sitesList = sites
    }

    /**
     * position is ignored; the site comes from the adapter, which records it just before calling
     * this.
     */
    override fun onClick(position: Int) {
        val editor = sharedPreferences.edit()
        // A missing id is stored as the encrypted empty string, while the name below is stored
        // unencrypted.
        editor.putString("siteId", AppUtils.encrypt(adapter.getSelectedItem()?.siteId ?: ""))
            .apply()

        val editor1 = sharedPreferences.edit()
        editor1.putString("siteName", adapter.getSelectedItem()?.name ?: "")
            .apply()
        startActivity(
            Intent(this, HomeActivity::class.java).putExtra(
                "RootLocation",
                "syncSites"
            )
        )
        // Finishing removes the site list from the back stack.
        finish()
    }

    private fun logoutPopup() {
        val dialog = AlertDialog.Builder(this).create()
        val view = DialogLogoutBinding.inflate(layoutInflater)
        dialog.setView(view.root)
        view.dialogOkButton.setOnClickListener {
            // The dialog stays open until logout's LiveData emits, whatever value it carries.
            siteViewModel.logout(sharedPreferences, this)
                .observe(this) {
                    dialog.dismiss()
                    // Goes through the LiveData observed in initializeUI, which opens the login
                    // screen and finishes this activity.
                    siteViewModel.openLogin()
                }
        }
        view.dialogCancelButton.setOnClickListener {
            dialog.cancel()
        }
        val window: Window? = dialog.window
        // Clears the dialog's default window background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
