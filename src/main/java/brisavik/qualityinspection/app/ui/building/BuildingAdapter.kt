/*
 * Shows buildings as a RecyclerView of names and reports taps. The adapter renders a list it
 * shares with its creator, and addBuildings replaces that list's contents wholesale. Each tap
 * records the building in a selection list and passes the row position to the click listener.
 */
package brisavik.qualityinspection.app.ui.building

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.Building
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class BuildingAdapter(
    private val buildings: ArrayList<Building>, private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BuildingAdapter.DataViewHolder>() {
    /**
     * Grows on every tap and is never cleared here, so tapping one building twice adds it twice.
     */
    private var selectListItem: ArrayList<Building> = ArrayList()

    class DataViewHolder(val binding: ListItemGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(building: Building) {
            binding.txtName.text = building.name
        }


    }

    fun getBuildings(): ArrayList<Building> {
        return buildings
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ListItemGeneralBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return buildings.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(buildings[position])
        holder.itemView.setOnClickListener {
            selectListItem.add(buildings[position])
            // The listener gets only the index; the building itself can be read through
            // getBuildings.
            onItemClickListener.onClick(position)
        }
    }

    /**
     * Refills the same list instance, so the constructor's list and getBuildings stay in sync.
     * notifyDataSetChanged then rebinds every row.
     */
    fun addBuildings(buildings: List<Building>) {
        this.buildings.clear()
        this.buildings.addAll(buildings)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun getSelectedItem(): ArrayList<Building> {
        return selectListItem

    }

}
