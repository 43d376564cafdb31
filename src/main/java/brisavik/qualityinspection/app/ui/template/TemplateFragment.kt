/*
 * Shows the templates for the home activity's site in an expandable list, filtered by a
 * service-type spinner. On view creation it builds an empty TemplateAdapter and then observes the
 * view model's service types to fill the spinner, with an "all" entry placed first. Each spinner
 * selection starts a new template query, and only the newest query's sorted result reaches the
 * adapter. Picking a template opens room inspection with that template in a bundle. The binding is
 * valid only between onCreateView and onDestroyView.
 */
package brisavik.qualityinspection.app.ui.template

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController

import java.util.ArrayList
import java.util.SortedMap

import kotlin.collections.sortedMapOf
import kotlin.comparisons.compareBy

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.databinding.FragmentTemplateBinding
import brisavik.qualityinspection.app.ui.corrective_action.CustomDropDownAdapter
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.BaseFragment

class TemplateFragment : BaseFragment(),
    OnTemplateSelect {

    private val templateViewModel by viewModels<TemplateViewModel>()
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentTemplateBinding? = null
    private var adapter: TemplateAdapter? = null
    /**
     * Each selection increments this counter and its observer keeps its own copy. For example,
     * selecting A gives 1 and then B gives 2, so a late emission for query 1 fails the 1 != 2
     * check and is dropped.
     */
    private var templateQueryId = 0

    /**
     * Casting on first use means the fragment must be hosted by HomeActivity, or this throws
     * ClassCastException.
     */
    private val homeActivity by lazy {
        activity as HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as HomeActivity).hideViews()
        _binding = FragmentTemplateBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }


    private fun initializedUI() {
        // The loader stays visible until the first template result arrives or the service list
        // turns out empty.
        binding.pbLoader.visibility = View.VISIBLE
        adapter = TemplateAdapter(
            activity as Context,
            ArrayList(),
            sortedMapOf(compareBy<TemplateServiceHeader> {
                it.serviceLevel1
            }),
            this
        )
        binding.elTemplates.setAdapter(adapter)
        templateViewModel.getTypeOfService(homeActivity.siteId).observe(viewLifecycleOwner) {
            // With no service types the spinner gets no adapter, so no selection event fires and
            // no template query runs.
            if (it.size == 0) {
                binding.pbLoader.visibility = View.GONE
                binding.spServiceFilter.visibility = View.INVISIBLE
                binding.txtNoData.visibility = View.VISIBLE
            } else {
                binding.spServiceFilter.visibility = View.VISIBLE
                binding.txtNoData.visibility = View.GONE
                // This inserts into the emitted list itself and shifts the real types to positions
                // 1 to n.
                it.add(0, getString(R.string.all))
                binding.spServiceFilter.adapter =
                    CustomDropDownAdapter(requireActivity(), it)
            }
        }
        binding.spServiceFilter.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    var selectedItem = parent?.getItemAtPosition(position).toString()
                    // The first entry is the localized "all" label; the view model expects the fixed key
                    if (position == 0) {
                        selectedItem = "All"
                    }
                    val queryId = ++templateQueryId
                    // Every selection adds another observer tied to the view lifecycle, and
                    // earlier ones stay active until the view is destroyed.
                    templateViewModel.getTemplateList(selectedItem, homeActivity.siteId).observe(viewLifecycleOwner) {
                        // Results from a query for an earlier selection are ignored.
                        if (queryId != templateQueryId) return@observe
                        addDataSourceForAdapter(it)
                        binding.pbLoader.visibility = View.GONE
                    }
                    // The selected row's root is assumed to be a LinearLayout containing txtName.
                    if (view != null) {
                        val mySelectedTextView =
                            (view as LinearLayout).findViewById<TextView>(R.id.txtName)
                        mySelectedTextView.setTextColor(Color.parseColor("#FFFFFF"))
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }
    }

    private fun addDataSourceForAdapter(hashMap: SortedMap<TemplateServiceHeader, List<Templates>>) {
        adapter?.also { adapt ->
            adapt.addSource(hashMap)
            adapt.notifyDataSetChanged()
            // An empty map, for example a filter with no templates, shows the no-data text over
            // the cleared list.
            if (hashMap.size == 0)
                binding.txtNoData.visibility = View.VISIBLE
            else
                binding.txtNoData.visibility = View.GONE
        }
    }

    override fun onTemplateItemSelect(templates: Templates) {
        val bundle = bundleOf(
            "SelectedTemplate" to templates,
            "isNewCreation" to true,
            "inventory_height" to homeActivity.height
        )
        // Passes the template, a new-creation flag and the activity's height. It does nothing if
        // the view is already gone.
        view?.findNavController()?.navigate(R.id.action_global_room_inspection, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment instance does not keep the destroyed view
        // hierarchy alive.
        _binding = null
    }

}
