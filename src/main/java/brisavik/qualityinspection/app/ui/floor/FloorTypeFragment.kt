/*
 * Shows floor types in a full-screen dialog, lets the user filter them with a search box and hands
 * the chosen entry back to the previous navigation destination. onCreateView builds the adapter,
 * observes the full and the filtered floor lists, then attaches the search listener. Both
 * observers push map values into the same adapter, so the list from the most recent emission is
 * shown. A click stores a key and value Pair under "SelectedFloorType" in the previous back stack
 * entry and pops back.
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

class FloorTypeFragment : DialogFragment(), OnItemClickListener {

    private var _binding: FragmentFloorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private var _adapter: FloorAdapter? = null
    private val adapter get() = _adapter!!

    private val floorViewModel: FloorViewModel by viewModels()
    private val homeActivity: HomeActivity by lazy {
        activity as HomeActivity
    }

    /**
     * Replaced on each emission of the full list, while the click handler resolves keys through
     * floorViewModel.floorMap instead.
     */
    private var floorTypeHashMap: LinkedHashMap<String, String> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)  // Full-screen dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFloorBinding.inflate(layoutInflater)
        initializedUI()
        performSearch()
        return binding.root
    }

    private fun initializedUI() {

        _adapter = FloorAdapter(arrayListOf(), this)
        binding.rvFloors.adapter = adapter

        val floorTypeList = floorViewModel.getFloorType(homeActivity)
        // Tied to viewLifecycleOwner so the observer stops before onDestroyView sets _adapter to
        // null.
        floorTypeList.observe(viewLifecycleOwner) {
            floorTypeHashMap = it
            addDataSourceForAdapter(it.values.toList())
        }

        val filteredFloorList = floorViewModel.filteredFloorMapLiveData
        filteredFloorList.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it.values.toList())
        }

    }


    ///////////////////////////////////////////////////////////////////////////
    // Filter the Floor Type
    ///////////////////////////////////////////////////////////////////////////
    private fun performSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting and every keystroke both run the same search, so the list narrows as the
            // user types; returning true marks the event handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                floorViewModel.searchFloorType(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                floorViewModel.searchFloorType(newText)
                return true
            }
        })
    }

    private fun addDataSourceForAdapter(floorList: List<String>?) {
        val floorAdapter = adapter
        // A null list leaves the adapter's current contents unchanged.
        floorList?.let { floorAdapter.addFloors(it) }
    }

    override fun onClick(position: Int) {

        val selectedItem = adapter.getSelectedItem()
        if (!selectedItem.isEmpty()) {

            var selectedFloorInfo =
                if (selectedItem[0].equals(resources.getString(R.string.hint_floor_type), true)) {
                    Pair(null, null)
                } else {
                    // The key is found by a reverse lookup of the displayed value in floorMap.
                    val key = StringUtils.getKeyFromValue(floorViewModel.floorMap, selectedItem[0])
                    Pair(key, selectedItem[0])
                }

            dismiss()

            val navController = findNavController()
            val backStackEntry = navController.previousBackStackEntry
            // With no previous entry the result is not stored, but the back stack is still popped.
            backStackEntry?.savedStateHandle
                ?.set("SelectedFloorType", selectedFloorInfo)
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops both references so the destroyed view is not kept alive.
        _binding = null
        _adapter = null
    }

}
