/*
 * Shows a full-screen dialog whose dropdown lists asset names taken from offline asset templates.
 * onCreateView inflates the binding, creates the view model and starts observing the templates,
 * and each emission replaces the dropdown's adapter. Observing with viewLifecycleOwner stops
 * updates once onDestroyView has cleared the binding.
 */
package brisavik.qualityinspection.app.ui.addAsset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentAddAssetBinding
import brisavik.qualityinspection.app.ui.corrective_action.CustomDropDownAdapter
import brisavik.qualityinspection.app.ui.home.HomeActivity

class AddAssetFragment : DialogFragment() {

    private var _binding: FragmentAddAssetBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.

    private val binding get() = _binding!!
    private lateinit var addAssetViewModel: AddAssetViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAddAssetBinding.inflate(layoutInflater)
        val activity = activity as HomeActivity
        // Calling create on the factory builds a new view model every time onCreateView runs,
        // instead of reusing one held in the fragment's ViewModelStore.
        addAssetViewModel = ViewModelProvider.AndroidViewModelFactory(activity.application)
            .create(AddAssetViewModel::class.java)

        initializedUI()

        getAssetTemplates()

        val root: FrameLayout = binding.root

        return root
    }

    private fun getAssetTemplates() {
        val assetTemplates = addAssetViewModel.getAssetTemplates()
        assetTemplates.observe(viewLifecycleOwner, Observer { templates ->
            if (templates.isEmpty()) {
            }
            // mapNotNull drops templates whose Asset_Name__c is null, so three templates with one
            // unnamed give a two-entry dropdown.
            binding.spAssetName.adapter =
                CustomDropDownAdapter(requireActivity(), templates.mapNotNull { it.Asset_Name__c })
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initializedUI() {
    }
}
