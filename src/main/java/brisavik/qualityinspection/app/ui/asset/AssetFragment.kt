/*
 * Shows a full-screen dialog for picking one asset from the building, room and functional area
 * given in its arguments. The user can tap a list row, narrow the list with a search, or scan a QR
 * code. The list, the search results and the QR lookup all come from AssetViewModel as LiveData
 * observed on the view's lifecycle. Whichever way an asset is chosen, it is stored under
 * "SelectedAsset" in the previous back stack entry's SavedStateHandle, and the app returns to that
 * entry. onCreateView must run initializedUI before performSearch, because the adapter that the
 * filtered-list observer writes to is created there.
 */
package brisavik.qualityinspection.app.ui.asset

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.databinding.FragmentAssetBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.sms.e_dailyassignment.ui.qrcode.QRCodeScanActivity

class AssetFragment : DialogFragment(), OnItemClickListener {

    private val assetViewModel: AssetViewModel by viewModels()
    private var _binding: FragmentAssetBinding? = null
    private var _adapter: AssetAdapter? = null
    /**
     * Assumes the host is HomeActivity; otherwise the cast throws on first use, which happens in
     * initializedUI.
     */
    private val homeActivity by lazy {
        activity as HomeActivity
    }
    /**
     * These stay empty unless the matching argument is present, and initializedUI passes them to
     * the offline query with null read as empty.
     */
    var buildingId: String? = ""
    var roomId: String? = ""
    var functionalAreaId: String? = ""
    /**
     * Both throw if read before onCreateView or after onDestroyView, because onDestroyView sets
     * the backing fields to null.
     */
    private val binding get() = _binding!!
    private val adapter: AssetAdapter get() = _adapter!!




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called here, before the dialog is created, for the full-screen style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentAssetBinding.inflate(layoutInflater)

        initializedUI()

        performSearch()

        return binding.root
    }

    private fun initializedUI() {
        // getting values from the Bundle

        val progressDialog = SystemUtils.getProgressDialog(homeActivity)
        // This stays up until the first asset list arrives in the observer below, or the view is destroyed.
        progressDialog.show()
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) progressDialog.cancel()
        })

        if (arguments != null) {

            if (arguments?.getString("SelectedRoomId") != null) {
                roomId = arguments?.getString("SelectedRoomId")
            }

            if (arguments?.getString("SelectedBuildingId") != null) {
                buildingId = arguments?.getString("SelectedBuildingId")
            }

            if (arguments?.getString("SelectedFunctionalAreaId") != null) {
                functionalAreaId = arguments?.getString("SelectedFunctionalAreaId")
            }

        }

        binding.scanRoom.setOnClickListener {
            val intent = Intent(activity, QRCodeScanActivity::class.java)
            resultResponseFromQR.launch(intent) /**To receive result from activity */
        }
        // One observer for the view: each scan's lookup posts once, and it is handled once.
        assetViewModel.getSearchedAsset().observe(viewLifecycleOwner){
            if(it != null){
                sendAssetDetails(it)
            }
            else{
                Toast.makeText(
                    homeActivity,
                    R.string.no_asset,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // Created before any observer that calls updateRecyclerView, because adapter throws while
        // it is null.
        _adapter = AssetAdapter(ArrayList(), this)
        binding.rvAsset.adapter = adapter
        val companyCode = homeActivity.siteId
        // The select_asset text passed here is the same text onClick compares asset names against.
        assetViewModel.getAssetsOffline(
            companyCode,
            buildingId ?: "",
            roomId ?: "",
            functionalAreaId ?: "",
            resources.getString(R.string.select_asset)
        )


        assetViewModel.getAssetList().observe(viewLifecycleOwner) { asset ->
            updateRecyclerView(asset)
            progressDialog.cancel()
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun performSearch() {

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Both submitting and every text change re-run the search, and returning true marks
            // the event as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                assetViewModel.search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                assetViewModel.search(newText)
                return true
            }
        })
        assetViewModel.getFilteredList().observe(viewLifecycleOwner) { asset ->
            updateRecyclerView(asset)
        }
    }

    private fun updateRecyclerView(asset: List<Asset>?) {
        asset?.let {
            adapter.addAssets(it)
        }
    }



    /**
     * Reads the first entry the adapter recorded, which is the asset from the earliest tap since
     * the adapter was created. If its name equals the select_asset text, the name is blanked on
     * that same object, so the asset sent back has an empty name.
     */
    override fun onClick(position: Int) {
        val list = adapter.getSelectedItem()

        if(list.isNotEmpty()) {
            val asset = list[0]
            if (asset.name.equals(resources.getString(R.string.select_asset))) {
                asset.name = ""
            }
            sendAssetDetails(asset)
            this.dismiss()
        }

    }

    /**
     * Clearing both references lets the view and the adapter be collected while the fragment
     * itself is still alive.
     */
    override fun onDestroyView() {
        _binding = null
        _adapter = null
        super.onDestroyView()
    }

    // sending data to the add inspection fragment of choice of the asset type so that it can show in the auto complete text view
    private fun sendAssetDetails(asset: Asset) {
        val navController = findNavController()
        val previousBackStackEntry = navController.previousBackStackEntry
        // With no previous entry this is null, so nothing is stored, but the back stack is still
        // popped.
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        savedStateHandle?.set("SelectedAsset", asset)
        navController.popBackStack()

    }

    /**
     * Registered as a property initializer so that it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private var resultResponseFromQR: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A missing extra becomes an empty string and is still looked up, while results
                // other than RESULT_OK are ignored.
                val getQRData = result.data?.getStringExtra("DataFromQR") ?: ""
                assetViewModel.getAsset(getQRData)
            }
        }
}
