/*
 * Fills ten spinners and returns the chosen values to the list screen. Eight spinners take string
 * lists that the view model derives from the corrective actions passed in the arguments. Status
 * and priority take key-to-label maps, where labels are shown and keys are kept. Each emission
 * records the value list for its spinner and installs an adapter with "all" in front. On apply,
 * each selected position is mapped back to a value (or "" for "all"), the values are packed into a
 * CorrectiveActionFiler, stored on the previous back-stack entry, and the fragment pops itself.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.data.model.CorrectiveActionFiler
import brisavik.qualityinspection.app.databinding.FragmentFilterCorrectiveActionBinding
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.BaseFragment

/**
 * The corrective action filters: each spinner offers "all" and the values found in the listed
 * actions. Apply hands the chosen filters back to the list under
 * [AppUtils.selectedCorrectiveActionFilters].
 */
class FilterCorrectiveActionFragment : BaseFragment() {
    /**
     * Null between onDestroyView and the next onCreateView; the binding getter throws
     * NullPointerException if used in that gap.
     */
    private var _binding: FragmentFilterCorrectiveActionBinding? = null
    /**
     * Non-null view of _binding, valid only while the view exists.
     */
    private val binding get() = _binding!!
    private val filterViewModel: CorrectiveActionFilterViewModel by viewModels()

    /** For each spinner, the values behind its entries after "all". */
    private val values = HashMap<Spinner, List<String>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from the fragment's own layoutInflater with no container, so the root is
        // returned unattached for the fragment to place.
        _binding = FragmentFilterCorrectiveActionBinding.inflate(layoutInflater)
        // The cast cannot be checked at run time. When the arguments lack the key, list is null
        // and is passed as is to each getter.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = arguments?.getSerializable(AppUtils.listCorrectiveAction) as List<CorrectiveAction>?
        fill(binding.spServices, filterViewModel.getService(list))
        fill(binding.spBuilding, filterViewModel.getBuildings(list))
        fill(binding.spFloor, filterViewModel.getFloors(list))
        fill(binding.spRoom, filterViewModel.getRooms(list))
        fill(binding.spYear, filterViewModel.getYears(list))
        fill(binding.spMonth, filterViewModel.getMonths(list))
        fill(binding.spInspector, filterViewModel.getInspectors(list))
        fill(binding.spResponsibleParty, filterViewModel.getResponsibleParties(list))
        fillLabelled(binding.spStatus, filterViewModel.getStatus(requireActivity()))
        fillLabelled(binding.spPriority, filterViewModel.getPriorities(requireActivity()))
        binding.btnApply.setOnClickListener { apply() }
        return binding.root
    }

    private fun fill(spinner: Spinner, source: LiveData<List<String>>) {
        // The observer is bound to the view lifecycle, so it stops at onDestroyView and never
        // touches a cleared binding.
        source.observe(viewLifecycleOwner) { show(spinner, it, it) }
    }

    /** The values are the keys of the map, shown by their labels. */
    private fun fillLabelled(spinner: Spinner, source: LiveData<LinkedHashMap<String, String>>) {
        // LinkedHashMap keys and values iterate in the same insertion order, so the key at index i
        // is the value behind the label at index i.
        source.observe(viewLifecycleOwner) { show(spinner, it.keys.toList(), it.values.toList()) }
    }

    private fun show(spinner: Spinner, keys: List<String>, labels: List<String>) {
        // Recorded on each emission so that chosen always maps positions against the list
        // currently shown.
        values[spinner] = keys
        // "all" sits at position 0, so position n shows labels[n-1] and stands for keys[n-1]. For
        // example, position 0 gives index -1, for which getOrNull gives null, so chosen returns
        // "". A spinner that never received data has no entry in values and also yields "".
        spinner.adapter = CustomDropDownAdapter(requireActivity(), listOf(getString(R.string.all)) + labels)
    }

    /** The value chosen on [spinner], or "" for "all", as the list's filter reads it. */
    private fun chosen(spinner: Spinner): String =
        values[spinner]?.getOrNull(spinner.selectedItemPosition - 1) ?: ""

    private fun apply() {
        // Each field is read through chosen, so a spinner left on "all" contributes "".
        val filter = CorrectiveActionFiler(
            serviceLine = chosen(binding.spServices),
            building = chosen(binding.spBuilding),
            floor = chosen(binding.spFloor),
            room = chosen(binding.spRoom),
            status = chosen(binding.spStatus),
            year = chosen(binding.spYear),
            month = chosen(binding.spMonth),
            inspector = chosen(binding.spInspector),
            responsible_party = chosen(binding.spResponsibleParty),
            priority = chosen(binding.spPriority)
        )
        val navController = findNavController()
        // With no entry below this one, previousBackStackEntry is null and nothing is stored, but
        // the back stack is still popped.
        navController.previousBackStackEntry?.savedStateHandle?.set(AppUtils.selectedCorrectiveActionFilters, filter)
        navController.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
