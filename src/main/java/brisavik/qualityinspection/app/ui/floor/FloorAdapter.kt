/*
 * Shows floor name strings as rows in a RecyclerView and reports each tapped position to the
 * listener. Each tap also appends that floor to a selection list that callers read through
 * getSelectedItem. addFloors clears and refills the very list passed to the constructor, so the
 * caller's list and the adapter stay shared.
 */
package brisavik.qualityinspection.app.ui.floor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class FloorAdapter(
    private val floors: ArrayList<String>,
    private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<FloorAdapter.DataViewHolder>() {
    /**
     * Grows by one entry per tap: tapping the same floor twice stores it twice. Nothing here
     * clears it, including addFloors.
     */
    private var selectListItem = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder =
        DataViewHolder(ListItemGeneralBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = floors.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(floors[position])
        // The listener captures the position from bind time, so it assumes the list has not
        // shifted since the row was bound.
        holder.itemView.setOnClickListener {
            selectListItem.add(floors[position])
            onItemClickListener.onClick(position)
        }
    }

    fun addFloors(floor: List<String>) {
        this.floors.clear()
        this.floors.addAll(floor)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Returns the adapter's own list rather than a copy, so later taps still show up in it.
     */
    fun getSelectedItem(): ArrayList<String> {
        return selectListItem
    }

    class DataViewHolder(val binding: ListItemGeneralBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(room: String) {
            binding.apply {
                txtName.text = room
            }
        }
    }
}
