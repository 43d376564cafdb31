/*
 * Binds Site rows to the recycler list and reports taps to the OnItemClickListener. Before
 * reporting a tap, it records the tapped Site so the listener can read it through getSelectedItem.
 * The adapter owns its backing list, and addSites replaces that list wholesale.
 */
package brisavik.qualityinspection.app.ui.site

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.Site
import brisavik.qualityinspection.app.databinding.ListItemSiteBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class SiteAdapter(
    private val sites: ArrayList<Site>,
    private val onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<SiteAdapter.DataViewHolder>() {

    /**
     * Null until the first tap, and set before onClick runs so the listener sees the current item.
     */
    private var selectListItem: Site? = null

    fun getSelectedItem(): Site? {
        return selectListItem

    }

    class DataViewHolder(val binding: ListItemSiteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(site: Site) {
            binding.tvSite.text = site.name
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DataViewHolder(
            ListItemSiteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = sites.size

    override fun onBindViewHolder(holder: DataViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(sites[position])
        holder.itemView.setOnClickListener {
            // The item is looked up when tapped, using the position captured when the row was
            // bound.
            selectListItem = sites[position]
            onItemClickListener.onClick(position)
        }
    }

    fun addSites(users: List<Site>) {
        this.sites.apply {
            // Clearing and then copying keeps this list separate from the caller's, so the caller
            // may clear its own list afterwards, as search does.
            clear()
            addAll(users)
        }
        // Does a full refresh, since the new contents may differ from the old ones at any
        // position.
        notifyDataSetChanged()
    }

}
