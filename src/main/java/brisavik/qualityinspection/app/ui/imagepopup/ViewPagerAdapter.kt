/*
 * Shows a list of image path strings as RecyclerView pages, one image per item, loaded with Glide.
 * The adapter reads from the list object passed to its constructor. addImage empties that list and
 * fills it again, then redraws every item. A click on an item sends that item's position and view
 * to an optional listener.
 */
package brisavik.qualityinspection.app.ui.imagepopup

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.ListItemViewpagerImagepopupBinding
import brisavik.qualityinspection.app.utils.OnItemViewClickListener

class ViewPagerAdapter(
    private var dataSource: MutableList<String>,
    val context: Context,
    val onItemClickListener: OnItemViewClickListener?
) : RecyclerView.Adapter<ViewPagerAdapter.ImagePopupHolder>() {

    lateinit var layoutInflater: LayoutInflater

    class ImagePopupHolder(val binding: ListItemViewpagerImagepopupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(image: String) = with(itemView) {

            val imgPath = if (!image.contains("Downloaded")) {
                Uri.parse("file://" + image).toString()
            } else image
            // A failed load shows the grey image drawable instead.
            Glide
                .with(this.context)
                .load(imgPath)
                .error(R.drawable.ic_image_dark_grey)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageViewMain)
        }
    }

    /* this method to inflate list layout view*/
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImagePopupHolder {
        val binding = ListItemViewpagerImagepopupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImagePopupHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagePopupHolder, position: Int) {
        holder.bind(dataSource[position])
        // The click sends the position this bind was given. With a null listener, a click does
        // nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onClick(
                position,
                it
            )
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    fun addImage(imagePath: List<String>) {
        // The list is cleared before it is refilled, so the call replaces every entry rather than
        // adding to them.
        dataSource.clear()
        dataSource.addAll(imagePath)
        notifyDataSetChanged()
    }
}
