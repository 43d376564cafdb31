/*
 * Shows a fixed list of ResponsibleParty entries in a RecyclerView, one row per entry with its
 * name. Rows are inflated from ListItemResponsiblePartyBinding and filled by DataViewHolder.bind.
 * A click on a row passes that row's position to the supplied OnItemClickListener. Callers can
 * read the backing list through list to turn that position back into an entry.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.model.ResponsibleParty
import brisavik.qualityinspection.app.databinding.ListItemResponsiblePartyBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class ResponsiblePartyAdapter(
        private val responsiblePartyList: List<ResponsibleParty>, private val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ResponsiblePartyAdapter.DataViewHolder>() {

    val list: List<ResponsibleParty>
        get() = responsiblePartyList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {

        val binding = ListItemResponsiblePartyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return responsiblePartyList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // Turning recycling off keeps the holder from being reused for another position.
        holder.setIsRecyclable(false)
        holder.bind(responsiblePartyList[position])
        // The position is captured when the row is bound, not looked up when it is clicked.
        holder.itemView.setOnClickListener { onItemClickListener.onClick(position) }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the entry's hashCode, so equal entries share an id; RecyclerView uses them
        // only when stable ids are enabled.
        return responsiblePartyList[position].hashCode().toLong()
    }

    class DataViewHolder(val binding : ListItemResponsiblePartyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(responsiblePerson: ResponsibleParty) {
            binding.tvValue.text = responsiblePerson.name
        }
    }

}
