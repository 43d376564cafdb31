/*
 * Shows a list of assets in a RecyclerView, with each row giving the asset type description above
 * the asset name, and reports taps to an OnItemClickListener by position. Each tap first adds the
 * tapped asset to a selection list and then calls the listener, so the listener can read that list
 * through getSelectedItem. addAssets replaces the contents of the backing list in place and
 * redraws every row.
 */
package brisavik.qualityinspection.app.ui.asset

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.databinding.ListItemGeneralBinding
import brisavik.qualityinspection.app.utils.OnItemClickListener

class AssetAdapter(private val asset: ArrayList<Asset>, private val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<AssetAdapter.DataViewHolder>() {

    /**
     * Grows by one entry per tap, in tap order, and the same asset can appear more than once.
     */
    private var selectListItem:ArrayList<Asset> = ArrayList()

    fun getAsset() = asset
    fun getSelectedItem() = selectListItem

    class DataViewHolder(val binding: ListItemGeneralBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(asset: Asset) {
            binding.apply {
                txtName.text = asset.asset_Type_Description__c
                txtServiceLevel.apply {
                    // Visibility is set on every bind, so a recycled row always shows the name.
                    visibility = View.VISIBLE
                    text=asset.name
                }
            }

        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder =
        DataViewHolder(
            ListItemGeneralBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = asset.size


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(asset[position])

        holder.itemView.setOnClickListener{
                selectListItem.add(asset[position])
                onItemClickListener.onClick(position)
        }
    }

    override fun getItemViewType(position: Int) =
        super.getItemViewType(position)

    override fun getItemId(position: Int) =
        super.getItemId(position)

     @SuppressLint("NotifyDataSetChanged")
    fun addAssets(asset: List<Asset>) {
        this.asset.clear()
        this.asset.addAll(asset)
        notifyDataSetChanged()
    }




}
