/*
 * Shows a full-screen dialog that lists the employees for the host activity's site and the service
 * passed in as an argument, and lets the user search them and pick one. onCreate reads the service
 * before onCreateView uses it. The view model's offline load and its search results both feed the
 * same adapter through LiveData. A tap returns the first selected employee to the previous
 * navigation destination through its saved state, under the key "SelectedEmployee".
 */
package brisavik.qualityinspection.app.ui.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Employee
import brisavik.qualityinspection.app.databinding.FragmentEmployeeBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.SystemUtils

class EmployeeFragment : DialogFragment(), OnItemClickListener {

    private var _binding: FragmentEmployeeBinding? = null
    private var _adapter: EmployeeAdapter? = null
    private val employeeViewModel: EmployeeViewModel by viewModels()
    /**
     * The cast assumes the host is a HomeActivity; being lazy, it runs on first use, after the
     * fragment is attached.
     */
    private val homeActivity: HomeActivity by lazy { activity as HomeActivity }
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!
    private val adapter get() = _adapter!!
    /**
     * Set only when the "SelectedService" argument is present; without it, the read in
     * initializedUI throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedService: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)
        arguments.let {
            if (it?.getString("SelectedService") != null)
                selectedService = it.getString("SelectedService") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmployeeBinding.inflate(layoutInflater)
        initializedUI()
        performSearch()
        return binding.root
    }

    private fun initializedUI() {

        // The progress dialog is cancelled only when employeeList emits, so search results never
        // dismiss it.
        val alert = SystemUtils.getProgressDialog(homeActivity)
        alert.show()

        _adapter = EmployeeAdapter(
            ArrayList(),
            this
        )
        binding.rvEmployee.adapter = adapter

        employeeViewModel.getEmployeeOffline(
            homeActivity.siteId,
            selectedService,
            resources.getString(R.string.select_employee)
        )

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed even
        // though the fragment may live on.
        employeeViewModel.employeeList.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
            alert.cancel()
        }
        employeeViewModel.filteredList.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
        }
    }

    private fun performSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                employeeViewModel.search(query)
                return true
            }

            // Searches on every keystroke as well as on submit; returning true marks the event as
            // handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                employeeViewModel.search(newText)
                return true
            }
        })
    }

    private fun addDataSourceForAdapter(employees: List<Employee>?) {
        val employeeAdapter = adapter
        // A null emission is ignored, and the adapter keeps what it already shows.
        employees?.let {
            employeeAdapter.addEmployees(it)
        }
    }

    // Hands the selected employee back to the previous destination and closes this dialog
    override fun onClick(position: Int) {
        // The tapped position is not used; the result is always the first entry of selectedItem.
        if (adapter.selectedItem.isNotEmpty()) {
            dismiss()
            val navController = findNavController()
            // If there is no previous back stack entry, the result is dropped, but the back stack
            // is still popped.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "SelectedEmployee",
                adapter.selectedItem[0]
            )
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so the dialog does not keep the view after it is destroyed; the binding
        // and adapter getters throw until onCreateView runs again.
        _binding = null
        _adapter = null
    }
}
