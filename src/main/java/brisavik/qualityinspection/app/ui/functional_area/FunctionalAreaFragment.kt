/*
 * Full-screen dialog that loads one building's functional areas, filters them by search, and sends
 * the tapped one back to the previous screen. The building id comes from the fragment arguments
 * and the site id from HomeActivity. The view model's full and filtered lists both feed the
 * adapter. onClick reads the adapter's recorded selection and returns it through the previous
 * back-stack entry's saved state.
 */
package brisavik.qualityinspection.app.ui.functional_area

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.databinding.FragmentBuildingBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener

class FunctionalAreaFragment : DialogFragment(), OnItemClickListener {

    private var _adapter: FunctionalAreaAdapter? = null
    private var _binding: FragmentBuildingBinding? = null
    private val binding get() = _binding!!
    private val adapter get() = _adapter!!
    private val functionalAreaViewModel: FunctionalAreaViewModel by viewModels()
    private val homeActivity by lazy { activity as HomeActivity }

    /**
     * Stays empty when no "SelectedBuildingId" argument is given, and the load is then requested
     * with an empty building id.
     */
    private var buildingId: String = ""

    /**
     * Lets onClick act only once per fragment instance, so extra taps before the dialog closes are
     * ignored.
     */
    private var isSelectionHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)

        if (arguments != null) {
            if (arguments?.getString("SelectedBuildingId") != null) {
                buildingId = arguments?.getString("SelectedBuildingId") ?: ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBuildingBinding.inflate(layoutInflater)
        initializedUI()

        performSearch()
        return binding.root
    }

    private fun initializedUI() {
        _adapter = FunctionalAreaAdapter(arrayListOf(), this@FunctionalAreaFragment)
        binding.rvBuilding.adapter = adapter

        // The placeholder label is passed along here. onClick treats an item with exactly this
        // name as a blank choice.
        functionalAreaViewModel.getFunctionalAreaOffline(
            homeActivity.siteId,
            buildingId,
            getString(R.string.select_functional_area)
        )

        functionalAreaViewModel.faList.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
        }

        // Either list replaces the adapter's contents, so whichever emits last is what is shown.
        functionalAreaViewModel.filteredList.observe(viewLifecycleOwner){
            addDataSourceForAdapter(it)
        }
    }

    private fun performSearch(){
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                functionalAreaViewModel.search(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                functionalAreaViewModel.search(newText)
                return true
            }
        })
    }

    private fun addDataSourceForAdapter(functionalAreaList: List<FunctionalArea>?) {
        adapter.apply {
            functionalAreaList?.let {
                addFa(functionalAreaList)
            }
        }
    }

    override fun onClick(position: Int) {
        if (!isSelectionHandled && adapter.getSelectedItem().isNotEmpty()) {
            isSelectionHandled = true
            // Index 0 is the first item tapped since this adapter was created.
            val fa = adapter.getSelectedItem()[0]
            fa.run {

                if (this.name.equals(getString(R.string.select_functional_area))) {
                    // This changes the item itself, so choosing the placeholder row returns an
                    // item with an empty name.
                    name = ""
                }

                dismiss()
                findNavController().apply {
                    // Stored on the previous entry under "SelectedFunctionalArea" so that screen
                    // can pick it up after the pop.
                    previousBackStackEntry?.savedStateHandle?.set(
                        "SelectedFunctionalArea", this@run
                    )
                    popBackStack()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, the binding and adapter getters throw because they use !!, so no callback
        // may reach them after the view is destroyed.
        _binding = null
        _adapter = null
    }
}
