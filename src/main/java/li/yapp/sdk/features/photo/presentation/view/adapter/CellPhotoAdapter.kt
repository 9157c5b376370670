/*
 * Declares the photo screen's data types and a RecyclerView adapter that shows them: an album
 * carries its CellPhoto cells. The adapter receives those cells through submitList and diffs each
 * new list against the old one, first by id and then by full equality. It inflates cell_photo rows
 * and binds each cell's title, image and tap.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/** An album as the photo screen lists it. */
class CellPhotoAlbum(val id: String, val title: String, val cells: List<CellPhoto>)

/** One photo cell; tapping it opens [link]. */
data class CellPhoto(val id: String, val title: String, val imageUrl: String, val link: YLLink)

/** Lists an album's photos, each with its image and title; a tap hands the cell to [onClick]. */
class CellPhotoAdapter(
    private val activity: Activity,
    private val onClick: (CellPhoto) -> Unit,
) : ListAdapter<CellPhoto, CellPhotoAdapter.ViewHolder>(Diff) {

    /**
     * The image and title views are looked up once for each inflated row, so binding only sets
     * their content.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.photo_image)
        val title: TextView = view.findViewById(R.id.photo_title)
    }

    /**
     * Inflates with the activity's inflater, and attachToRoot is false because RecyclerView adds
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.cell_photo, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cell = getItem(position)
        holder.title.text = cell.title
        // An empty URL is handed to Coil as null rather than as an empty string.
        holder.image.load(cell.imageUrl.ifEmpty { null })
        // The listener is replaced on each bind, so a recycled row reports the cell it now shows.
        holder.itemView.setOnClickListener { onClick(cell) }
    }

    private object Diff : DiffUtil.ItemCallback<CellPhoto>() {
        /**
         * The same id counts as the same photo, even when its title, image or link has changed.
         */
        override fun areItemsTheSame(oldItem: CellPhoto, newItem: CellPhoto) = oldItem.id == newItem.id
        /**
         * Data class equality compares all four fields, so a change in any of them rebinds the
         * row.
         */
        override fun areContentsTheSame(oldItem: CellPhoto, newItem: CellPhoto) = oldItem == newItem
    }
}
