/*
 * Lists Employee records in a RecyclerView, each row showing the name and the serviceLevel2__c
 * value. The adapter works on the caller's own ArrayList: addEmployees clears and refills that
 * same list in place, then redraws every row. A row click first appends that employee to
 * selectedItem and then reports the position to the OnItemClickListener. selectedItem therefore
 * grows with each click, repeated clicks included.
 */
package brisavik.qualityinspection.app.ui.employee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.Employee
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class EmployeeAdapter(
    val employees: ArrayList<Employee>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<EmployeeAdapter.DataViewHolder>() {

    /**
     * Only appended to here and never cleared, so the same employee can appear more than once.
     */
    private var selectListItem: ArrayList<Employee> = ArrayList()

    val selectedItem: ArrayList<Employee>
        get() = selectListItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ListItemGeneralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
            return employees.size
        }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val o = employees[position]
        holder.bind(o)

        holder.itemView.setOnClickListener {
            this.selectListItem.add(employees[position])
            onItemClickListener.onClick(position)
        }
    }

    fun addEmployees(employees: List<Employee>) {
        this.employees.clear()
        this.employees.addAll(employees)
        // Full refresh: every row is rebound, with no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = super.getItemViewType(position)

    override fun getItemId(position: Int) = super.getItemId(position)

    class DataViewHolder(val binding : ListItemGeneralBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(employees: Employee) {
            binding.txtServiceLevel.visibility = View.VISIBLE
            binding.txtName.text = employees.name
            binding.txtServiceLevel.text = employees.serviceLevel2__c
        }
    }
}
