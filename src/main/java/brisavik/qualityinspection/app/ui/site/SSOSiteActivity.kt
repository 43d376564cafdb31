/*
 * Lets a user signed in through SSO pick a site, then opens HomeActivity. onResume(client) keeps
 * the RestClient and saves the SSO user, and each plain onResume rebuilds the adapter, loads sites
 * and wires search. Search filters the last loaded list. Choosing a site stores its encrypted id
 * and its name in the "qi" preferences. Logout goes through the view model, whose login-screen
 * LiveData triggers navigation to CustomLoginActivity.
 */
package brisavik.qualityinspection.app.ui.site

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.databinding.ActivitySiteBinding
import brisavik.qualityinspection.app.databinding.DialogLogoutBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.CustomSalesforceActivity
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.Status

class SSOSiteActivity : CustomSalesforceActivity(), OnItemClickListener {

    private var _binding: ActivitySiteBinding? = null
    /**
     * Non-null only between onCreate and onDestroy; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var mClient: RestClient? = null
    private lateinit var adapter: SiteAdapter
    internal val siteViewModel: SiteViewModel by viewModels()
    /**
     * The last list from a successful load; every search filters against it.
     */
    private var sitesList: List<Site> = mutableListOf()
    /**
     * Reused buffer, cleared at the start of each search.
     */
    private var filteredSiteList: MutableList<Site> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySiteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Stores the client that later getSites calls pass to the view model.
     */
    override fun onResume(client: RestClient?) {
        mClient = client
        siteViewModel.saveUserFromSSO(sharedPreferences)
    }

    override fun onResume() {
        super.onResume()
        initializeUI()
        performSearch()
        // Hidden until a successful load shows it again, so search never runs over an empty list.
        binding.searchView.visibility = View.GONE
    }

    private fun initializeUI() {
        // A fresh, empty adapter on every resume; rows appear once sites arrive.
        adapter = SiteAdapter(ArrayList(), this)
        binding.rvSite.adapter = adapter
        binding.srSite.setOnRefreshListener {
            // Clears the pull spinner at once; the progress bar shows loading instead. Only a
            // pull-to-refresh passes true.
            binding.srSite.isRefreshing = false
            getSites(true)
        }
        // initializeUI runs on every resume, so without this the observers would pile up and one
        // login event would start CustomLoginActivity several times.
        siteViewModel.getLoginScreen().removeObservers(this)
        siteViewModel.getLoginScreen().observe(this) {
            startActivity(Intent(this, CustomLoginActivity::class.java))
            finish()
        }
        getSites(false)
        binding.ibLogout.setOnClickListener { logoutPopup() }
    }

    private fun getSites(deleteSites: Boolean) {
        if (NetworkConnection.isInternetAvailable(this)) {
            // LOADING hides the list, SUCCESS shows the list and search, and ERROR only hides the
            // progress bar, leaving the list hidden.
            siteViewModel.getSites(mClient, deleteSites).observe(this) {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            binding.rvSite.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                            resource.data?.let { sites -> retrieveList(sites) }
                            binding.searchView.visibility = View.VISIBLE
                        }
                        Status.ERROR -> binding.progressBar.visibility = View.GONE
                        Status.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                            binding.rvSite.visibility = View.GONE
                        }
                    }
                }
            }
        } else Toast.makeText(this, R.string.text_no_internet, Toast.LENGTH_SHORT).show()
    }
    private fun performSearch() {
        // Filters both on submit and on every keystroke.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
    }
    private fun search(text: String?) {
        // A null query is ignored. An empty query matches every named site, because contains("")
        // is true. For example, "nor" matches "North Yard" and "Snorre". Sites with a null name
        // never match.
        text?.let {
            filteredSiteList.clear()
            for (item in sitesList) {
                if (item.name?.contains(text, ignoreCase = true) == true) {
                    filteredSiteList.add(item)
                }
            }
            updateRecyclerView()
        }
    }

    private fun updateRecyclerView() {
        // An empty filter is passed on too, so a query with no matches shows no rows.
        adapter.addSites(filteredSiteList)
        adapter.notifyDataSetChanged()
    }

    private fun retrieveList(sites: List<Site>) {
        adapter.addSites(sites)
        sitesList = sites
    }

    /**
     * The site is taken from the adapter's selection, not from position. With no selection, empty
     * strings are stored.
     */
    override fun onClick(position: Int) {
        sharedPreferences.edit()
            .putString("siteId", AppUtils.encrypt(adapter.getSelectedItem()?.siteId ?: ""))
            .apply()

        sharedPreferences.edit()
            .putString("siteName", adapter.getSelectedItem()?.name ?: "")
            .apply()

        startActivity(Intent(this, HomeActivity::class.java).apply {
            // finish() drops the site picker from the back stack.
            putExtra("RootLocation", "syncSites")
        })
        finish()
    }

    private fun logoutPopup() {
        val logoutDialog = AlertDialog.Builder(this).create()
        val dialogLogoutBinding = DialogLogoutBinding.inflate(layoutInflater)
        logoutDialog.setView(dialogLogoutBinding.root)
        dialogLogoutBinding.dialogOkButton.setOnClickListener {
            // When logout emits, the dialog closes and openLogin fires the getLoginScreen
            // observer, which starts CustomLoginActivity.
            siteViewModel.logout(sharedPreferences, this).observe(this) {
                logoutDialog.dismiss()
                siteViewModel.openLogin()
            }
        }
        dialogLogoutBinding.dialogCancelButton.setOnClickListener { logoutDialog.cancel() }
        // Transparent, so only the dialog layout's own background shows.
        logoutDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        logoutDialog.show()
    }

    private val sharedPreferences: SharedPreferences
        get() = getSharedPreferences("qi", Context.MODE_PRIVATE)

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
