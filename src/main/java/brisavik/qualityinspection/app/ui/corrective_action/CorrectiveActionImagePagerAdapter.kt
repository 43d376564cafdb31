/*
 * Shows a map of image pairs as RecyclerView pages, one page per map entry, each with a failure
 * picture and a completion picture loaded through Glide. Pages are found by using the adapter
 * position as the map key, and addImage swaps in a whole new map. Where no path is set, each
 * holder shows a placeholder or a camera icon. Taps on the completion picture reach the listener
 * only when capturing is allowed.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.databinding.ListItemViewpagerCaimagesBinding
import brisavik.qualityinspection.app.utils.OnCorrectiveActionImageViewClickListener

class CorrectiveActionImagePagerAdapter(
    private var dataSource: Map<Int?, List<ContentVersion>>,
    val context: Activity,
    val onItemClickListener: OnCorrectiveActionImageViewClickListener?,
    private val canCapture: Boolean
) : RecyclerView.Adapter<CorrectiveActionImagePagerAdapter.ImagePopupHolder>() {

    lateinit var layoutInflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePopupHolder {
        val binding = ListItemViewpagerCaimagesBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagePopupHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagePopupHolder, position: Int) {
        // The adapter position is used directly as the map key, so entries are expected under keys
        // 0 until size; a position with no entry is left unbound.
        dataSource[position]?.let { holder.bind(it, canCapture, onItemClickListener, position) }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    fun addImage(imagePath: Map<Int?, List<ContentVersion>>) {
        this.dataSource = imagePath
        // The whole map is replaced, so every page is rebound, not just the one that changed.
        notifyDataSetChanged()
    }

    class ImagePopupHolder(
        val binding: ListItemViewpagerCaimagesBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each list must hold at least two entries: index 0 is the failure picture and index 1 is
         * the completion picture.
         */
        fun bind(image: List<ContentVersion>, canCapture: Boolean, onItemClickListener: OnCorrectiveActionImageViewClickListener?, position: Int) = with(binding) {
            // Locally captured images need a file:// URI, downloaded ones are loaded as they are
            if (image[0].local_path_toImage.isNotBlank()) {
                val link: String = if (!(image[0].local_path_toImage.contains("Downloaded"))) Uri.parse("file://${image[0].local_path_toImage}").toString() else image[0].local_path_toImage
                Glide.with(this.root.context)
                    .load(link)
                    .placeholder(R.drawable.ic_image_dark_grey)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageViewFailure)
            } else
                binding.imageViewFailure.setImageResource(R.drawable.ic_image_dark_grey)

            if (image[1].local_path_toImage.isNotBlank()) {
                val link2: String = if (!(image[1].local_path_toImage.contains("Downloaded"))) Uri.parse("file://${image[1].local_path_toImage}").toString() else image[1].local_path_toImage
                Glide.with(this.root.context)
                    .load(link2)
                    .placeholder(R.drawable.ic_image_grey)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageViewCompletion)
            }
            else if (canCapture){
                // There is no completion picture yet and capturing is allowed, so a camera icon
                // marks the slot as one to tap.
                binding.imageViewCompletion.setImageResource(R.drawable.ic_camera)
            }
            else {
                binding.imageViewCompletion.setImageResource(R.drawable.ic_image_grey)
            }

            binding.imageViewCompletion.setOnClickListener {
                // A tap passes the page position and the completion entry so the listener can fill
                // that slot; the tap is ignored when capturing is off or no listener is set.
                if (canCapture && onItemClickListener!= null) {
                    onItemClickListener.onClick(position, image[1])
                }
            }

        }
    }
}
