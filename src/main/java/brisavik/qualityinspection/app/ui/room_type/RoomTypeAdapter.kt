/*
 * Shows a list of room-type strings in general list rows and records taps. Each tap adds the
 * tapped string to a selection list, which selectedItem exposes, and passes the position to the
 * click listener. addRoomTypes replaces the shown strings and redraws every row.
 */
package brisavik.qualityinspection.app.ui.room_type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

@Suppress("DEPRECATION")
class RoomTypeAdapter(
    val mRoomTypeList: ArrayList<String>,
    private val onItemClickListener: OnItemClickListener,
) : RecyclerView.Adapter<RoomTypeAdapter.DataViewHolder>() {

    /**
     * This list only grows: a row tapped twice is added twice, and nothing here clears it,
     * addRoomTypes included.
     */
    private var selectListItem: ArrayList<String> = arrayListOf()

    /**
     * This returns the same list the click handler appends to, not a copy, so readers see later
     * taps.
     */
    val selectedItem: ArrayList<String> get() {
        return selectListItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ListItemGeneralBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = mRoomTypeList.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(mRoomTypeList[position])

        holder.itemView.setOnClickListener {
            // The position is the one captured when this holder was bound, and the full redraw in
            // addRoomTypes refreshes it.
            selectListItem.add(mRoomTypeList[position])
            onItemClickListener.onClick(position)
        }
    }

    fun addRoomTypes(roomTypeList: List<String>) {
        // The list is cleared and refilled in place, so the list passed to the constructor changes
        // as well.
        mRoomTypeList.clear()
        mRoomTypeList.addAll(roomTypeList)
        notifyDataSetChanged()
    }
    /**
     * This defers to the base class, so every row shares one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    //Holder class
    class DataViewHolder(val binding: ListItemGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(value: String) {
            with(itemView) {
                binding.txtName.text = value
            }
        }
    }
}
