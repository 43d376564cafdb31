/*
 * Full-screen dialog that lists subcontractors for the current site and for a service passed as an
 * argument, filters them from a search box, and returns the tapped one to the previous navigation
 * destination. onCreate reads the service. onCreateView creates the adapter, starts the offline
 * load and observes both the full list and the filtered list, and each of them replaces the
 * adapter's rows. A tap reaches onClick after the adapter has recorded the item. The first
 * recorded item is then written into the previous back-stack entry under "SelectedSubContractor"
 * before the pop. onDestroyView releases the binding and the adapter.
 */
package brisavik.qualityinspection.app.ui.sub_contractor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.SubContractor
import brisavik.qualityinspection.app.databinding.FragmentSubContractorBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener

class SubContractorFragment : DialogFragment(), OnItemClickListener {
    private var _binding: FragmentSubContractorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var _adapter: SubContractorAdapter? = null
    private val adapter get() = _adapter!!
    /**
     * Stays empty unless the SelectedService argument is present, and is passed to the view model
     * unchanged.
     */
    private var service = ""
    private val subContractorViewModel: SubContractorViewModel by viewModels()

    /**
     * The cast runs on first use and throws ClassCastException if the host activity is not
     * HomeActivity.
     */
    private val homeActivity: HomeActivity by lazy {
        this@SubContractorFragment.activity as HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)
        arguments?.let {
            // If the key is missing, service keeps its empty default.
            if (arguments?.getString("SelectedService") != null)
                service = arguments?.getString("SelectedService") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubContractorBinding.inflate(layoutInflater)
        val activity = (activity as HomeActivity).apply {
        }

        // Runs before performSearch so the adapter and the observers exist before any search
        // result can arrive.
        initializedUI()
        performSearch()
        return binding.root
    }



    private fun initializedUI() {
        _adapter = SubContractorAdapter(ArrayList(), this)
        binding.rvSubContractor.adapter = adapter
        // Loading starts before the observers are attached; LiveData delivers its latest value on
        // attach, so an early result is not lost.
        subContractorViewModel.getSubContractorOffline(homeActivity.siteId, service,getString(R.string.select_non_brisavik_employee))
        subContractorViewModel.subcontractorList.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
        }
        // Whichever LiveData emits last decides what is shown, because each one replaces the whole
        // list.
        subContractorViewModel.filteredList.observe(viewLifecycleOwner) { subContractorList ->
            addDataSourceForAdapter(subContractorList)
        }

    }

    private fun performSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                subContractorViewModel.search(query)
                return true
            }

            // Searching on every text change makes filtering live; returning true marks the event
            // as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                subContractorViewModel.search(newText)
                return true
            }
        })
    }

    /**
     * A null list is ignored, so the rows already shown stay in place.
     */
    private fun addDataSourceForAdapter(subContractor: List<SubContractor>?) {
        subContractor?.let {
            adapter.addSubContractors(it)
        }
    }



    override fun onClick(position: Int) {
        // Index 0 is the earliest tap, so later taps made before the dialog closes are never
        // returned.
        if (adapter.getSelectedItem().isNotEmpty()) {
            dismiss()
            findNavController().apply {
                // The result is set on the previous entry before popBackStack, so the destination
                // below finds it in its SavedStateHandle when it resumes.
                previousBackStackEntry?.savedStateHandle?.set(
                    "SelectedSubContractor",
                    adapter.getSelectedItem()[0]
                )
                popBackStack()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared because the fragment instance can outlive its view and should not keep
        // old views.
        _binding = null
        _adapter = null
    }
}
