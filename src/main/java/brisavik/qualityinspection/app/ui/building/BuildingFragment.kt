/*
 * Shows a full-screen dialog that lists the buildings for the host activity's site, lets the user
 * search or scan a QR code, and returns the chosen building to the previous navigation
 * destination. When the view is created, it shows a progress dialog and loads buildings offline
 * through BuildingViewModel. It then observes three LiveData streams: the full list, a filtered
 * list driven by the search text, and a single building looked up from a scanned code. Binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package brisavik.qualityinspection.app.ui.building

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.databinding.FragmentAssetBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.sms.e_dailyassignment.ui.qrcode.QRCodeScanActivity

class BuildingFragment : DialogFragment(), OnItemClickListener {

    /**
     * Lazy, so the cast runs on first use and throws if the host is not a HomeActivity.
     */
    internal val homeActivity by lazy { activity as HomeActivity }
    private val buildingViewModel: BuildingViewModel by viewModels()
    /**
     * Unfiltered list that every search runs against; it stays empty until the first load arrives.
     */
    private var buildingList: List<Building> = ArrayList()
    private var _binding: FragmentAssetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, as does the adapter accessor
     * below.
     */
    private val binding get() = _binding!!
    private var _adapter: BuildingAdapter? = null
    private val adapter get() = _adapter!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAssetBinding.inflate(layoutInflater)
        (activity as HomeActivity)

        initializedUI()
        performSearch()
        return binding.root
    }


    private fun initializedUI() {
        val progressDialog = SystemUtils.getProgressDialog(homeActivity)
        progressDialog.show()
        // If the view is destroyed before the list arrives, this cancels the progress dialog so it
        // is not left showing.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                progressDialog.cancel()
            }
        })
        _adapter = BuildingAdapter(arrayListOf(), this)
        binding.rvAsset.adapter = adapter

        val siteId = homeActivity.siteId

        val text = getString(R.string.select_building)
        // The localized select_building text goes to the view model; onClick later treats a
        // building with exactly that name as a placeholder.
        buildingViewModel.getBuildingOffline(siteId, text)
        buildingViewModel.buildingList.observe(viewLifecycleOwner) { response ->
            addDataSourceForAdapter(response)
            progressDialog.cancel()
        }

        binding.scanRoom.setOnClickListener {
            val intent = Intent(activity, QRCodeScanActivity::class.java)
            resultResponseFromQR.launch(intent)
        }
        // One observer for the view: each scan's lookup posts once, and it is handled once.
        buildingViewModel.buildingAsset.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                sendBuildingDetails(buildingDetails = response)
            } else {
                Toast.makeText(homeActivity, R.string.no_building, Toast.LENGTH_SHORT).show()
            }
        }

        buildingViewModel.filteredList.observe(viewLifecycleOwner) { updatedList ->
            updateRecyclerView(updatedList)
        }
    }


    private fun performSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener,
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Both callbacks filter the stored full list, and the result comes back through
                // filteredList rather than as a return value.
                buildingViewModel.search(query, buildingList)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                buildingViewModel.search(newText, buildingList)
                return true
            }
        })
    }


    private fun updateRecyclerView(updatedList: List<Building>) {
        adapter.addBuildings(updatedList)
    }


    /**
     * A null list is skipped, leaving the adapter and buildingList unchanged, though the caller
     * still cancels the progress dialog.
     */
    private fun addDataSourceForAdapter(building: List<Building>?) {
        adapter.apply {
            building?.let {
                addBuildings(building)
            }
        }
        building?.let {
            buildingList = it
        }
    }

    override fun onClick(position: Int) {
        // Only the first selected item is used; with no selection the tap does nothing.
        if (adapter.getSelectedItem().isNotEmpty()) {
            val building = adapter.getSelectedItem()[0] as Building
            // The placeholder entry is sent with a blank name, so the receiver cannot mistake it
            // for a real building.
            if (building.name.equals(resources.getString(R.string.select_building))) {
                building.name = ""
            }
            sendBuildingDetails(buildingDetails = building)
            this@BuildingFragment.dismiss()
        }
    }


    internal fun sendBuildingDetails(buildingDetails: Building) {
        val navController = findNavController()
        val previousBackStackEntry = navController.previousBackStackEntry
        // The receiving screen must read the same "SelectedBuilding" key. With no previous entry
        // nothing is stored, but the pop still happens.
        previousBackStackEntry?.savedStateHandle?.set("SelectedBuilding", buildingDetails)
        navController.popBackStack()
    }


    /**
     * Registered as a property initializer so it exists before the fragment is created. A missing
     * "DataFromQR" extra becomes an empty code, which is still looked up.
     */
    private val resultResponseFromQR = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val assetCode = data?.getStringExtra("DataFromQR") ?: ""
            buildingViewModel.getBuilding(assetCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not retained.
        _binding = null
        _adapter = null
    }

}
