/*
 * Shows a dialog that lists the servers from ServerViewModel as radio buttons and pre-checks the
 * one whose name equals the stored server value. Picking a button maps its text back to a server
 * item and asks the view model to select it. When the returned LiveData reports true, the dialog
 * closes and RetrofitBuilder is re-initialised with the login activity.
 */
package brisavik.sms.e_dailyassignment.ui.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.databinding.ServerPopupBinding
import brisavik.qualityinspection.app.ui.login.CustomLoginActivity
import brisavik.qualityinspection.app.ui.server.ServerViewModel

class ServerFragmentDialog : DialogFragment() {

    private var _binding: ServerPopupBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private val serverViewModel by viewModels<ServerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ServerPopupBinding.inflate(layoutInflater)
        initializedUI()
        return binding.root
    }

    private fun initializedUI() {
        // Assumes the host is CustomLoginActivity; any other host throws ClassCastException.
        val loginActivity = activity as CustomLoginActivity
        val serverList = serverViewModel.getServerList()

        for (item in serverList) {
            val radioButton = RadioButton(loginActivity)
            radioButton.text = item.name
            radioButton.isChecked = serverViewModel.serverValue == item.name
            binding.serverListGroup.addView(radioButton)
        }

        binding.serverListGroup.setOnCheckedChangeListener { group, checkedId ->
            val button = group?.findViewById<RadioButton>(checkedId)
            // Matching is by displayed name, so duplicate names resolve to the first item, and no
            // match passes null to selectServer.
            val selectServerItem = serverList.firstOrNull { it.name == button?.text.toString() }
            serverViewModel.selectServer(selectServerItem).observe(viewLifecycleOwner) {
                if (it) {
                    this.dismiss()
                    RetrofitBuilder.init(loginActivity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Width fills the window; height is 450 pixels.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 450)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
