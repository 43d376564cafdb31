/*
 * Shows corrective actions in a RecyclerView, one row per item. Each bind builds a
 * CorrectiveActionDetailsView inside the row's layoutCa container, and a row click hands that
 * row's item to the select listener. The backing list is changed only in place by replacing or
 * removing items, and each change is followed by a full refresh. getList returns that same backing
 * list, so any change made to it from outside shows up in the adapter too.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.databinding.ListItemCorrectiveActionBinding

class CorrectiveActionAdapter(
    private val correctiveActions: ArrayList<CorrectiveActionTemp>,
    private val onItemClickListener: OnCorrectiveActionSelect,
    private val context: Activity,
    val onCaUpdateListener: OnCaUpdateListener
) : RecyclerView.Adapter<CorrectiveActionAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding = ListItemCorrectiveActionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int = correctiveActions.size

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // This holder is never reused for another position, so a details view built for one item
        // does not carry over to a different row.
        holder.setIsRecyclable(false)
        holder.bind(correctiveActions[position], context, onCaUpdateListener)

        holder.itemView.setOnClickListener {
            // Reads the item by the bound position. Every list change calls notifyDataSetChanged,
            // which rebinds the rows, so this lookup stays current.
            onItemClickListener.onCorrectiveActionItemSelect(correctiveActions[position])
        }
    }

    fun addCorrectiveActions(correctiveActions: List<CorrectiveActionTemp>) {
        // If the caller passes the same list that getList returned, clear empties it first, so the
        // adapter ends up empty.
        this.correctiveActions.clear()
        this.correctiveActions.addAll(correctiveActions)
        notifyDataSetChanged()
    }

    fun removeFromList(correctiveActionTemp: CorrectiveActionTemp) {
        // Matches by equals and removes only the first equal item.
        this.correctiveActions.remove(correctiveActionTemp)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Equal items produce equal ids because the id is taken from the item's hashCode.
     */
    override fun getItemId(position: Int): Long = correctiveActions[position].hashCode().toLong()

    fun getList(): ArrayList<CorrectiveActionTemp> = correctiveActions

    class DataViewHolder(val binding: ListItemCorrectiveActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceAsColor")
        fun bind(correctiveAction: CorrectiveActionTemp, context: Activity, onCaUpdateListener: OnCaUpdateListener) {
            CorrectiveActionDetailsView(context, binding.layoutCa, correctiveAction, false, null, null, onCaUpdateListener)
        }
    }

}
