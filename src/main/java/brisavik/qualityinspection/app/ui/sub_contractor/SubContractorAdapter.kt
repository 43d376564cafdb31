/*
 * Shows subcontractor names in a RecyclerView and records which rows are tapped. The adapter keeps
 * the list it was built with and replaces its contents through addSubContractors, then redraws
 * every row. A tap adds that row's item to a selection list and then passes the position to the
 * listener, which reads the list back through getSelectedItem. No code in this class removes
 * entries from the selection list.
 */
package brisavik.qualityinspection.app.ui.sub_contractor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.SubContractor
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

/**
 * The constructor list is kept and changed in place by addSubContractors, not copied.
 */
class SubContractorAdapter(
    private val subContractor: ArrayList<SubContractor>,
    private val onItemClickListener: OnItemClickListener,

    ) :
    RecyclerView.Adapter<SubContractorAdapter.DataViewHolder>() {
    class DataViewHolder(val binding: ListItemGeneralBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            subContractor: SubContractor,
        ) {
            with(binding) {
                txtName.text = subContractor.name
            }
        }
    }

    /**
     * Grows by one entry per tap, in tap order, including repeat taps on the same row;
     * getSelectedItem returns this same instance.
     */
    private var selectListItem = ArrayList<SubContractor>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            ListItemGeneralBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = subContractor.size

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(subContractor[position])
        // The listener keeps the position from bind time; addSubContractors calls
        // notifyDataSetChanged, so every row is rebound after new data arrives.
        holder.itemView.setOnClickListener {
            // The item is recorded before onClick runs because the fragment's listener does
            // nothing while the selection list is empty.
            selectListItem.add(subContractor[position])
            onItemClickListener.onClick(position)

        }
    }

    /**
     * The parameter hides the field, so this is needed; clearing first stops old rows from being
     * kept alongside new ones.
     */
    fun addSubContractors(subContractor: List<SubContractor>) {
        this.subContractor.clear()
        this.subContractor.addAll(subContractor)
        notifyDataSetChanged()
    }

    /**
     * Both overrides only call the base class, so there is a single view type and no stable ids.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun getSelectedItem(): ArrayList<SubContractor> {
        return selectListItem
    }

}
