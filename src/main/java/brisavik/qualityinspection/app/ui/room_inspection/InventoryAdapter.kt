/*
 * Shows inventory entries from a map keyed by row position as cards in a RecyclerView. Each holder
 * gets the adapter's own map and looks up its entry by position while binding, so the keys must
 * cover every position from 0 up to the entry count. When the inspection is completed, every
 * control inside a card is disabled and rows get no click listener. Otherwise, row clicks are
 * passed on with their position. Entries with a value and an id are drawn as selected cards with a
 * blue fill and white text, and all others are drawn white with their hint.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.model.Inventory
import brisavik.qualityinspection.app.databinding.ListItemInventoryBinding
import brisavik.qualityinspection.app.utils.OnAddButtonClickListener
import brisavik.qualityinspection.app.utils.OnItemViewClickListener

class InventoryAdapter(
    private var mapInventory: HashMap<Int, Inventory>,
    private val statusCompleted: Boolean,
    val onItemClickListener: OnItemViewClickListener,
    private val onAddButtonClickListener: OnAddButtonClickListener
) :
    RecyclerView.Adapter<InventoryAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemInventoryBinding =
            ListItemInventoryBinding.inflate(inflater, parent, false)
        // The holder keeps the same map instance, and updateMap copies into that instance, so
        // later binds read the new data.
        return DataViewHolder(
            binding, mapInventory
        )
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {

        val inventoryCardView = holder.binding.cardView
        holder.bind(position, inventoryCardView, onAddButtonClickListener)
        if (!statusCompleted) {
            disableEnableControls(true, inventoryCardView)
            // The lambda captures the position at bind time, not the row's current adapter
            // position.
            holder.itemView.setOnClickListener { v: View ->
                onItemClickListener.onClick(
                    position,
                    v
                )
            }
        } else
            disableEnableControls(false, inventoryCardView)

    }

    /**
     * Walks the card's whole subtree recursively, changing only its descendants and not the card
     * itself.
     */
    private fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }


    override fun getItemCount(): Int {
        return mapInventory.size
    }

    fun updateItem(position: Int, newItemValue: Inventory) {
        // Overwrites or adds the entry under that key and rebinds only that one row.
        mapInventory.set(position, newItemValue)
        notifyItemChanged(position)
    }

    /**
     * Replaces the whole map's contents, so every row is rebound.
     */
    fun updateMap(mapInventory: HashMap<Int, Inventory>) {
        // If the caller passes this same map, clearing it first would empty the source before
        // putAll, so only the refresh runs.
        if (this.mapInventory !== mapInventory) {
            this.mapInventory.clear()
            this.mapInventory.putAll(mapInventory)
        }
        notifyDataSetChanged()
    }


    class DataViewHolder(
        val binding: ListItemInventoryBinding, private val mapInventory: HashMap<Int, Inventory>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            inventoryCardView: CardView,
            onAddButtonClickListener: OnAddButtonClickListener
        ) {
            // getValue throws NoSuchElementException when the map has no key for this position.
            val serviceMeta = mapInventory.getValue(position)

            val binding: ListItemInventoryBinding = binding

            binding.tvInventoryName.text = serviceMeta.inventory_value
            binding.tvInventoryHint.text = serviceMeta.inventory_hint

            // The tag strip is shown only on the sixth row, which is position 5.
            binding.ivBrisavikTag.visibility = if (position == 5) View.VISIBLE else View.GONE

            // An entry counts as selected only with a non-empty value and a non-null, non-empty
            // id.
            if (serviceMeta.inventory_value.isNotEmpty() && !serviceMeta.inventoryId.isNullOrEmpty()
            ) {
                binding.tvInventoryName.visibility = View.VISIBLE
                binding.tvInventoryHint.visibility = View.GONE
                // -1 means no selected icon, so the image is hidden.
                if (serviceMeta.inventoryIconSelected != -1) {
                    binding.ivInventory.visibility = View.VISIBLE
                    binding.ivInventory.setImageResource(serviceMeta.inventoryIconSelected)
                } else {
                    binding.ivInventory.visibility = View.GONE
                }
                inventoryCardView.setCardBackgroundColor(Color.parseColor("#00B0F0"))
                binding.tvInventoryName.setTextColor(Color.WHITE)

                binding.ivBrisavikTag.setImageResource(R.drawable.icon_brisavik_strip_selected)
            } else {
                binding.tvInventoryName.visibility = View.GONE
                binding.tvInventoryHint.visibility = View.VISIBLE


                binding.ivInventory.setImageResource(serviceMeta.inventoryIcon)
                inventoryCardView.setCardBackgroundColor(Color.WHITE)
                binding.tvInventoryName.setTextColor(Color.BLACK)
                binding.ivBrisavikTag.setImageResource(R.drawable.icon_brisavik_strip)

            }

            binding.ivAdd.visibility = if (serviceMeta.isAdd) View.VISIBLE else View.GONE
            // The add button reports the position it was bound with.
            binding.ivAdd.setOnClickListener { v: View? ->
                onAddButtonClickListener.onAddClicked(position)
            }


        }
    }

    /**
     * Each position gets its own view type, so a holder is only ever reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Item ids are the same as positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()


}
