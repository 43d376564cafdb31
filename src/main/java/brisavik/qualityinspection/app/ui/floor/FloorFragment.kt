/*
 * Shows a full-screen dialog where the user picks a floor and passes the choice back to the
 * previous back-stack entry under "SelectedFloor". The floors come from FloorViewModel, either as
 * a key-to-name map from metadata or as names built from rooms for a building and functional area.
 * Search text goes to the view model, and its filteredList updates FloorAdapter. The binding and
 * adapter exist only between onCreateView and onDestroyView.
 */
package brisavik.qualityinspection.app.ui.floor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentFloorBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.StringUtils

class FloorFragment : DialogFragment(), OnItemClickListener {

    private var _binding: FragmentFloorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _adapter: FloorAdapter? = null
    private val adapter get() = _adapter!!
    /**
     * Set from arguments, this flag picks both the data source and the kind of value that onClick
     * returns.
     */
    private var isFloorFromMeta = false
    private var functionalAreaId: String = ""
    private var buildingId: String = ""
    private val floorViewModel: FloorViewModel by viewModels()
    private val homeActivity by lazy { activity as HomeActivity }
    /**
     * Filled only on the metadata path, so that onClick can turn a chosen floor name back into its
     * key.
     */
    private var floorHashMap = LinkedHashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloorBinding.inflate(layoutInflater)
        // Runs before performSearch so the adapter and observers are in place before any query
        // reaches the view model.
        initializedUI()
        performSearch()
        return binding.root
    }


    private fun initializedUI() {

        _adapter = FloorAdapter(ArrayList(), this)
        binding.rvFloors.adapter = adapter
        if (arguments != null) {
            requireArguments().getString("SelectedFunctionalAreaId")?.let { functionalAreaId = it }
            requireArguments().getString("SelectedBuildingId")?.let { buildingId = it }
            isFloorFromMeta = requireArguments().getBoolean("isFloorFromMeta")
        }
        if (isFloorFromMeta) {
            // The map is kept whole for the reverse lookup, and the adapter gets only its values,
            // in insertion order.
            floorViewModel.getFloor(homeActivity).observe(viewLifecycleOwner) { floorData ->
                floorHashMap = floorData
                addDataSourceForAdapter(floorData.values.toList())
            }
        } else {
            // The select_floor text goes to the view model, and onClick later treats that same
            // text as "nothing chosen".
            homeActivity.siteId.let { siteId ->
                floorViewModel.getFloorFromRooms(
                    buildingId,
                    functionalAreaId,
                    siteId,
                    getString(R.string.select_floor)
                ).observe(viewLifecycleOwner) { floorData ->

                    addDataSourceForAdapter(floorData)
                }
            }
        }
        // Search results go through the same path as the first load, so whichever list emits last
        // is the one handed to the adapter.
        floorViewModel.filteredList.observe(viewLifecycleOwner) { floorList ->

            addDataSourceForAdapter(floorList)
        }

    }

    private fun performSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                floorViewModel.search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                floorViewModel.search(newText)
                return true
            }
        })

    }

    /**
     * A null list is ignored, and the adapter keeps what it had.
     */
    private fun addDataSourceForAdapter(floorList: List<String>?) {
        floorList?.let {
            adapter.addFloors(it)
        }
    }

    override fun onClick(position: Int) {
        val selectedItem = adapter.getSelectedItem()
        // With nothing selected, the dialog stays open and returns nothing.
        if (selectedItem.isNotEmpty()) {
            // On the metadata path the result is a Pair of key and name, or Pair(null, null) for
            // the "select" placeholder. On the rooms path it is a String, and "" for the
            // placeholder. Both checks ignore case.
            val result = if (isFloorFromMeta) {
                if (selectedItem[0].equals(resources.getString(R.string.select), true))
                    Pair(null, null)
                else
                    Pair(
                        StringUtils.getKeyFromValue(floorHashMap, selectedItem[0]),
                        selectedItem[0]
                    )

            } else {
                if (selectedItem[0].equals(
                        resources.getString(
                            R.string.select_floor
                        ), true
                    )
                ) "" else selectedItem[0]
            }
            dismiss()
            val navController = findNavController()
            // If there is no previous entry, no result is stored and the screen is still popped.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "SelectedFloor",
                result
            )
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references keeps the released view hierarchy from being held.
        _binding = null
        _adapter = null
    }

}
