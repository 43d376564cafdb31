/*
 * Displays Room names in a RecyclerView, one inflated general list-item row per room. Tapping a
 * row appends that room to an internal selection list and passes its position to the click
 * listener. addRooms replaces every room and redraws the whole list, while updateRoom appends one
 * room and animates only the new row.
 */
package brisavik.qualityinspection.app.ui.room

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class RoomAdapter(val rooms: ArrayList<Room>, private val onItemClickListener: OnItemClickListener): RecyclerView.Adapter<RoomAdapter.DataViewHolder>() {
    /**
     * Gets one entry per tap, in tap order, so tapping a row twice adds its room twice; neither
     * addRooms nor updateRoom clears it.
     */
    private var selectListItem: ArrayList<Room> = ArrayList()

    class DataViewHolder(val binding: ListItemGeneralBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(room: Room) {
            with(binding) {
                binding.txtName.text = room.name
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomAdapter.DataViewHolder {
        val binding = ListItemGeneralBinding.inflate(LayoutInflater.from(parent.context), parent , false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(rooms[position])
        // The click handler uses the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            selectListItem.add(rooms[position])
            onItemClickListener.onClick(position)
        }
    }

    fun addRooms(room: List<Room>){
        // Empties and refills the same list object that callers see through rooms, instead of
        // swapping in a new list.
        this.rooms.apply {
            clear()
            addAll(room)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun updateRoom(room: Room){
        this.rooms.apply {
            add(room)
        }
        // After the add, the new room sits at size minus one, so with 3 existing rooms row 3 is
        // reported inserted.
        notifyItemInserted(rooms.size - 1)
    }

    /**
     * Returns the live selection list itself, so the caller sees taps made later.
     */
    val selectedItem: ArrayList<Room> get() {
        return selectListItem
    }

}
