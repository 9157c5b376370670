/*
 * Shows one photo of an album in a view built in code: a vertical column holds an image, a title
 * and, when a "list_items" argument holds a JSON list of CellPhoto, one text row per listed title.
 * After the view exists, reloadData takes the album id and the photo id from the link's href and
 * asks the service for the album. It then fills the image, the title and the navigation title from
 * the photo whose id matches. A failed request shows the base fragment's reload error snackbar.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhoto
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.gson.YLLink

/**
 * One photo of an album: the photo its `link` argument (or its entry) names, as
 * `/api/tab/photo/<album>?id=<photo>`, with the album's other photos when `list_items` is given.
 */
class YLPhotoDetailFragment : YLBaseFragment() {
    private var image: ImageView? = null
    private var title: TextView? = null

    /**
     * The "link" argument's JSON is parsed again on every read, and without that argument the
     * entry's tabbarLink is used.
     */
    private val link: YLLink
        get() = arguments?.getString("link")?.let { YLGsonUtil.gson().fromJson(it, YLLink::class.java) } ?: tabbarLink

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The image takes the full width and a fixed height of 600 pixels, and the title and any
        // list rows stack below it.
        image = ImageView(requireContext()).also { layout.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, 600) }
        title = TextView(requireContext()).also { layout.addView(it) }
        // Only the listed cells' titles are shown, as plain rows that do not respond to taps; when
        // the argument is missing, no rows are added.
        arguments?.getString("list_items")?.let { json ->
            val items: List<CellPhoto> = YLGsonUtil.gson().fromJson(json, object : TypeToken<List<CellPhoto>>() {}.type)
            items.forEach { layout.addView(TextView(requireContext()).apply { text = it.title }) }
        }
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are released with the fragment's view, and the null-safe writes in reloadData
        // depend on this.
        image = null
        title = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data loads only after the views exist, because the result is written into image and
        // title.
        reloadData()
    }

    override fun reloadData() {
        val uri = Uri.parse(link.href)
        // For example, the href /api/tab/photo/12?id=34 gives album 12 and photo 34. Without a
        // last path segment or an id parameter, nothing is requested.
        val albumId = uri.lastPathSegment ?: return
        val photoId = uri.getQueryParameter("id") ?: return
        // The request runs in the view's lifecycle scope, so destroying the view cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                YLRetrofitModule.provideYLService(requireActivity().application).requestPhotoDetailContents(albumId, photoId)
            }.onSuccess { album ->
                album.photos.firstOrNull { it.id == photoId }?.let { photo ->
                    title?.text = photo.title
                    // An empty URL is passed to Coil as null rather than as an empty string.
                    image?.load(photo.imageUrl.ifEmpty { null })
                    // Nothing changes on screen unless the photo id is found in the album; when it
                    // is found, the navigation title shows the album's title.
                    setNavigationTitle(album.title)
                }
            }.onFailure { showReloadDataErrorSnackbar() }
        }
    }
}
