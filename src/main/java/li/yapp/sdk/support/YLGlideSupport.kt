package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget

/** Image loading through Glide for one context. */
class YLGlideSupport private constructor(private val context: Context) {

    companion object {
        fun with(context: Context) = YLGlideSupport(context)
    }

    /** Loads the image at [url] as a bitmap into [target]. */
    fun load(url: String, target: CustomTarget<Bitmap>) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).asBitmap().load(url).into(target)
    }

    /** Loads the image at [url] into [imageView] as it is, without a transformation. */
    fun loadWithDontTransform(url: String, imageView: ImageView) {
        // dontTransform stops Glide from applying the ImageView's scale-type transformation to the
        // image.
        Glide.with(context).load(url).dontTransform().into(imageView)
    }
}
