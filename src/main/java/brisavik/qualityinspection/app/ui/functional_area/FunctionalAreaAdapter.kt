/*
 * Shows functional areas by name in a RecyclerView and records which rows are tapped. The fragment
 * replaces the whole list through addFa. A row tap adds that item to an internal selection list,
 * then reports the position to the click listener, which reads the selection through
 * getSelectedItem.
 */
package brisavik.qualityinspection.app.ui.functional_area

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.FunctionalArea
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class FunctionalAreaAdapter(
    private val faList: ArrayList<FunctionalArea>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<FunctionalAreaAdapter.DataViewHolder>() {

    /**
     * Grows by one entry on each tap and is never cleared here, so the first tapped item stays at
     * index 0.
     */
    private var selectListItem: ArrayList<FunctionalArea> = arrayListOf()

    class DataViewHolder(val binding: ListItemGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(functionalArea: FunctionalArea) {
            binding.apply {
                txtName.text = functionalArea.name
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ListItemGeneralBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return faList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val functionalArea = faList[position]
        holder.bind(functionalArea)
        holder.itemView.setOnClickListener {
            // Added before onClick fires, so the listener already sees this item in the selection.
            selectListItem.add(faList[position])
            onItemClickListener.onClick(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addFa(faList: List<FunctionalArea>) {
        this.faList.apply {
            clear()
            addAll(faList)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = super.getItemViewType(position)
    override fun getItemId(position: Int) = super.getItemId(position)

    /**
     * Returns the same list instance the adapter adds to, not a copy.
     */
    fun getSelectedItem(): ArrayList<FunctionalArea> {
        return selectListItem
    }
}
