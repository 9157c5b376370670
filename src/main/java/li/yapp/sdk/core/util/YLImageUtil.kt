package li.yapp.sdk.core.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image loading into the app's views. */
object YLImageUtil {
    /** Loads the image at [uri] into [imageView]. */
    @JvmStatic
    fun setImageWithUri(context: Context, imageView: ImageView, uri: String) {
        // Glide ties the load to context's lifecycle; a later load into the same view replaces
        // this one.
        Glide.with(context).load(uri).into(imageView)
    }
}
