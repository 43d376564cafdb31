/*
 * Shows a full-screen, untitled dialog that lists the room types for the current site. The user
 * can filter the list with a search box, and the chosen room type is handed back to the previous
 * navigation destination. The view model supplies a map keyed by room type id, with display names
 * as values. The fragment keeps this map so that a picked name can be turned back into its id.
 * Search results arrive as plain lists of names and reach the adapter through the same helper as
 * the initial load.
 */
package brisavik.qualityinspection.app.ui.room_type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentAssetBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.StringUtils
import brisavik.qualityinspection.app.utils.SystemUtils

class RoomTypeFragment : DialogFragment(), OnItemClickListener {

    private val roomTypeViewModel: RoomTypeViewModel by viewModels()

    private var _binding: FragmentAssetBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    /**
     * Assumes the host activity is a HomeActivity; the cast fails on first use otherwise.
     */
    private val homeActivity: HomeActivity by lazy {
        activity as HomeActivity
    }

    private var _adapter: RoomTypeAdapter? = null
    private val adapter get() = _adapter!!

    /**
     * The iteration order of this map decides the order of the names passed to the adapter.
     */
    private var roomTypeHashMap = LinkedHashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAssetBinding.inflate(layoutInflater)

        initializedUI()
        performSearch()

        return binding.root
    }

    private fun initializedUI() {
        val progressDialog = SystemUtils.getProgressDialog(homeActivity)
        progressDialog.show()

        _adapter = RoomTypeAdapter(ArrayList(), this)
        binding.rvAsset.adapter = adapter

        // The progress dialog is cancelled only inside the observer, so it stays up until the
        // first map arrives; each later emission passes the names to the adapter again.
        roomTypeViewModel.getRoomType(homeActivity.siteId, homeActivity)
            .observe(viewLifecycleOwner) { hashMap ->
                roomTypeHashMap = hashMap
                val roomTypeIds: MutableList<String> = ArrayList()
                val roomTypes: MutableList<String> = ArrayList()
                for (key in roomTypeHashMap.keys) {
                    roomTypes.add(roomTypeHashMap.getValue(key))
                    roomTypeIds.add(key)
                }
                addDataSourceForAdapter(roomTypes)

                progressDialog.cancel()
            }
    }

    private fun performSearch() {
        // Every text change and every submit asks the view model to search and observes the
        // returned data; returning true marks the event as handled.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                val roomTypes = roomTypeViewModel.search(query)
                roomTypes.observe(viewLifecycleOwner) { addDataSourceForAdapter(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                val roomTypes = roomTypeViewModel.search(newText)
                roomTypes.observe(viewLifecycleOwner) { addDataSourceForAdapter(it) }
                return true
            }
        })
    }

    /**
     * A null list is ignored, so the adapter keeps whatever it already holds.
     */
    private fun addDataSourceForAdapter(roomTypeList: List<String>?) {
        adapter.apply {
            if (roomTypeList != null) {
                addRoomTypes(roomTypeList)
            }
        }
    }

    override fun onClick(position: Int) {
        val formSelectedItem = adapter.selectedItem
        if (formSelectedItem.isNotEmpty()) {
            var selectedItem: Pair<String?, String?> = Pair(null, null)
            // If the select placeholder is chosen, a pair of two nulls is sent back; otherwise the
            // id is looked up in the stored map by the displayed name.
            if (getString(R.string.select) != formSelectedItem[0]) {
                val roomTypeId = StringUtils.getKeyFromValue(roomTypeHashMap, formSelectedItem[0])
                selectedItem = Pair(roomTypeId, formSelectedItem[0])
            }

            dismiss()

            val navController = findNavController()
            // The result is stored under "SelectedRoomType" in the previous back-stack entry's
            // SavedStateHandle for that screen to read; with no previous entry, nothing is stored.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "SelectedRoomType", selectedItem
            )
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references releases the view tree; binding and adapter must not be used
        // after this point.
        _binding = null
        _adapter = null
    }
}
