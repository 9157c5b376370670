/*
 * Shows a video list in a RecyclerView whose first row is a header view (a two-button tab segment
 * or a count label with a style toggle) and whose other rows use either a list cell or a timeline
 * cell. onViewCreated styles the header buttons, builds the adapter with its click handler, and
 * collects viewModel.videoFlow while the fragment is resumed. Each successful emission sets header
 * visibility, picks a style through selectTab, bindStyleButton or applyStyle, then swaps in the
 * new contents. onResume triggers reloadData so the flow emits again. The binding, header and
 * adapter exist only between onCreateView/onViewCreated and onDestroyView, which every !! access
 * here relies on.
 */
package li.yapp.sdk.features.video.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.util.binding.setTextColor
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.CellVideoBinding
import li.yapp.sdk.databinding.CellVideoListBinding
import li.yapp.sdk.databinding.FragmentVideoBinding
import li.yapp.sdk.databinding.ViewVideoHeaderTabBinding
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.entry.YLVideoData.Style
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
class YLVideoFragment : Hilt_YLVideoFragment() {
    companion object {
        /**
         * Indexed by the same position used for Style.values() in bindStyleButton, so icon 0 goes
         * with ordinal 0 and icon 1 with ordinal 1.
         */
        private val layoutIcons = arrayOf(
            R.drawable.ic_list,
            R.drawable.ic_rectangle,
        )
    }
    @Inject
    lateinit var viewModelFactory: YLVideoViewModel.Factory

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase
    /**
     * Resolved once on first use; when the use case gives null, every color step guarded by
     * designSettings?.let is skipped and default view colors remain.
     */
    private val designSettings by lazy { applicationDesignSettingsUseCase.getOrNull() }

    private var binding: FragmentVideoBinding? = null
    private var tabLayout: ViewVideoHeaderTabBinding? = null
    private var adapter: MyAdapter? = null
    /**
     * The view model factory receives the tab bar link's href, so each fragment loads the feed for
     * its own link.
     */
    private val viewModel: YLVideoViewModel by viewModels {
        YLVideoViewModel.provideFactory(viewModelFactory, tabbarLink.href)
    }
    /**
     * Row 0 is always the header view passed in as tabBinding, and video rows follow it, so
     * adapter positions are one ahead of contents indexes.
     */
    class MyAdapter(
        activity: FragmentActivity,
        private val designSettings: ApplicationDesignSettings?,
        private val tabBinding: ViewVideoHeaderTabBinding,
        private val onItemClick: (YLVideoContent) -> Unit
    ) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

        private val context: Context = activity
        private val inflater = LayoutInflater.from(activity)

        /**
         * Decides which cell layout onCreateViewHolder inflates; existing holders keep their old
         * layout, so changing it goes through applyStyle, which reattaches the adapter.
         */
        var style: Style = Style.UNDEFINED
        var contents: List<YLVideoContent> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The header row returns the single tabBinding.root instance rather than inflating, so
            // only one header row can exist.
            val holder = when(viewType) {
                0 -> { ViewHolder(tabBinding.root) }
                else -> {
                    // Any style other than LIST, including UNDEFINED, gets the timeline cell.
                    val view = when (style) {
                        Style.LIST -> {
                            val binding = CellVideoListBinding.inflate(inflater, parent, false)
                            designSettings?.let {
                                binding.cellContainer.setBackgroundColor(it.list.backgroundColor)
                                binding.text.setTextColor(it.list.titleColor)
                            }
                             binding .root
                        }
                        Style.TIMELINE -> {
                              inflateTimelineCell(parent)
                        }
                        else -> {
                              inflateTimelineCell(parent)
                        }
                    }
                    ViewHolder(view)
                }
            }
            return holder
        }
        /**
         * Applies the same background and title colors as the list cell so both layouts follow the
         * design settings.
         */
        fun inflateTimelineCell(parent: ViewGroup ): LinearLayout{
            val binding = CellVideoBinding.inflate(inflater, parent, false)
            designSettings?.let {
                binding.cellContainer.setBackgroundColor(it.list.backgroundColor)
                binding.text.setTextColor(it.list.titleColor)
            }
            return  binding.root
        }

        override fun getItemCount(): Int {
            // The extra row is the header; an empty contents list still yields one row, the header
            // alone.
            return contents.count() + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Only position 0 gets view type 0, matching the header branch in onCreateViewHolder.
            return when (position) {
                0 -> 0
                else -> 1
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Shifts past the header: position 3 reads contents[2], and position 0 returns without
            // binding or a click listener.
            val index = position - 1
            if (index < 0) {
                return
            }

            val item = contents[index]
            // bind must match the layout created for the current style; an UNDEFINED style leaves
            // the cell unfilled but still clickable.
            when (style) {
                Style.LIST -> {
                    val binding = CellVideoListBinding.bind(holder.view)
                    // An empty image URL hides the image view so the cell collapses to its title.
                    if (item.imageUrlString.isNotEmpty()) {
                        YLGlideSupport.with(context)
                            .loadWithDontTransform(toThumbnailUrl(item.imageUrlString), binding.imageView)
                        binding.imageView.visibility = View.VISIBLE
                    } else {
                        binding.imageView.visibility = View.GONE
                    }
                    binding.text.text = item.title
                    binding.text.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                }
                Style.TIMELINE -> {
                    val binding = CellVideoBinding.bind(holder.view)
                    if (item.imageUrlString.isNotEmpty()) {
                        YLImageUtil.setImageWithUri(context, binding.icon, toThumbnailUrl(item.imageUrlString))
                        binding.icon.visibility = View.VISIBLE
                    } else {
                        binding.icon.visibility = View.GONE
                    }
                    binding.text.text = item.title
                    binding.text.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
                }
                else -> {}
            }
            // Reset on every bind so a recycled view opens the item it now shows, not the one it
            // showed before.
            holder.view.setOnClickListener { onItemClick(item) }
        }

        companion object {
            /**
             * Any URL containing "youtube" gets "/0.jpg" appended, so one ending in "/vi/abc"
             * becomes "/vi/abc/0.jpg"; other URLs pass through unchanged.
             */
            fun toThumbnailUrl(url: String): String {
                return if (url.contains("youtube")) {
                    String.format("%s/0.jpg", url)
                } else url
            }
        }
    }
    /**
     * A null style means advance from the style stored in the button tag, so a non-null call must
     * already have stored a Style there. With three Style values the modulus is 2, so ordinal 0
     * turns into 1 and 1 wraps back to 0.
     */
    fun bindStyleButton(style: Style?) {
        val button = tabLayout!!.btn

        var position = 0
        when (style) {
            null -> {
                val currentPosition = (button.tag as Style).ordinal
                // UNDEFINEDを除くスタイルを順に切り替え、最後のものまで来たら最初に戻す
                position = (currentPosition + 1) % (Style.values().size - 1)
            }
            else -> {
                position = style.ordinal
            }
        }
        val selectedType = Style.values()[position]
        button.tag = selectedType
        button.setImageResource(layoutIcons[position])
        designSettings?.let {
            // Tints the icon with the body text color at alpha 153 of 255.
            button.setColorFilter(ColorUtils.setAlphaComponent(it.list.bodyTextColor, 153), PorterDuff.Mode.SRC_IN)
        }
        applyStyle(selectedType)
    }

    /**
     * Button i is selected only when the style's ordinal equals i, mirroring the tags set in
     * onViewCreated; a null style deselects both buttons.
     */
    fun selectTab(style: Style?) {
        val buttons = arrayOf(tabLayout!!.contentTabButton1, tabLayout!!.contentTabButton2)
        buttons.forEachIndexed { i, button ->
            button.isSelected = style?.ordinal == i
        }

        applyStyle(style)
    }

    /**
     * Needs the adapter and binding, so it is only valid while the view exists.
     */
    fun applyStyle(style: Style?) {
        val current = adapter!!.style

        if (current == style) {
            // 同じスタイルをセットしようとしてる場合は何もしない
            return
        }

        // Reassigning the adapter makes the RecyclerView drop its rows and cached holders, so
        // onCreateViewHolder inflates cells for the new style.
        adapter!!.style = style!!
        binding!!.list.adapter = adapter
    }

    private fun sendScreenTrackingForVideoPlay(title: String, id: String) {
        // Tracking is skipped when the fragment was opened with the scroll menu flag set; a
        // missing flag counts as false.
        if (!requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            activity?.let {
                AnalyticsManager.sendScreenTrackingForVideoPlay(it, title, id)
            }
        }
    }

    private fun sendScreenTrackingForVideoWindow(title: String, id: String) {
        if (!requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
            activity?.let {
                AnalyticsManager.sendScreenTrackingForVideoWindow(it, title, id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVideoBinding.inflate(layoutInflater, container, false)
        // The header is inflated unattached here and later handed to the adapter as its row 0
        // instead of being placed in the fragment layout.
        tabLayout = ViewVideoHeaderTabBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping these references lets the destroyed view hierarchy be released while the
        // fragment instance lives on.
        binding = null
        adapter = null
        tabLayout = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which pairs with the RESUMED-scoped collection below.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        YLCustomView.customFragmentView(this, binding!!.root)
        val buttons = arrayOf(tabLayout!!.contentTabButton1, tabLayout!!.contentTabButton2)
        // Selected buttons show the accessory color and others the background color; the text
        // keeps the RGB of bodyTextColor with alpha forced to 0x99, so 0xFF202020 becomes
        // 0x99202020.
        buttons.forEachIndexed { i, button ->
            designSettings?.let {
                val drawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_selected), ColorDrawable(it.list.accessoryColor))
                    addState(intArrayOf(android.R.attr.state_enabled), ColorDrawable(it.list.backgroundColor))
                }
                button.background = drawable
                button.setTextColor((it.list.bodyTextColor and 0xFFFFFF) or 0x99000000.toInt(), it.list.backgroundColor, it.list.backgroundColor)
            }
            // Tagging button i with Style.values()[i] is what lets selectTab match buttons to
            // ordinals.
            button.tag = Style.values()[i]
            button.setOnClickListener {
                selectTab(it.tag as Style)
            }
        }
        designSettings?.let {
            tabLayout!!.videoTabCounts.setBackgroundColor(it.list.backgroundColor)
            tabLayout!!.label.setTextColor(it.list.bodyTextColor)
        }
        // The style toggle gets its click handler with or without design settings.
        tabLayout!!.btn.setOnClickListener {
            bindStyleButton(null)
        }
        // Items whose link is Uri.EMPTY ignore the click.
        adapter = MyAdapter(requireActivity(), designSettings, tabLayout!!) { item: YLVideoContent ->
            if (Uri.EMPTY != item.linkUri) {
                val activity = this@YLVideoFragment.activity
                if(activity is YLMainActivity) {
                    activity.fadeoutStop()
                }

                val host = item.linkUri.host
                // Matches youtube.com and any subdomain ending in it.
                val isYoutube = host?.endsWith("youtube.com") == true
                if (isYoutube)
                {
                    val path = item.linkUri.path
                    // The third path segment is taken: "/embed/abc" splits into "", "embed",
                    // "abc", giving "abc".
                    val videoId = path?.split("/")?.let {
                        it.getOrNull(2)
                    }
                    // A blank id starts no playback and sends no tracking, yet still returns
                    // below, so playMovie is not tried.
                    if (! videoId.isNullOrBlank()) {
                        when(viewModel.youtubePlayType) {
                            YLVideoData.YoutubePlayType.IN_APP -> {
                                activity?.let {
                                    YoutubeVideoPlayerActivity.startYoutubeVideoPlayerActivity(it, videoId)
                                }
                            }
                            YLVideoData.YoutubePlayType.YOUTUBE_APP -> {
                                val intent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("vnd.youtube:$videoId")
                                )
                                intent.putExtra("VIDEO_ID", videoId)
                                var errorNo = ""
                                // When no app handles the vnd.youtube URI, the exception is
                                // recorded with NewRelic along with the code and video id, and the
                                // user sees nothing.
                                try {
                                    startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                    // YouTubeアプリを起動できないパターン
                                    errorNo = "202311-272"
                                    NewRelic.recordHandledException(e, mapOf<String, String>(Pair("errorNo", errorNo), Pair("data", videoId)))
                                }
                            }
                            else -> {}
                        }

                        // Play tracking is sent for either play type, even when the YouTube app
                        // could not be started.
                        sendScreenTrackingForVideoPlay(item.title, item.id)
                    }
                    // Returns from the click lambda only, so YouTube links never reach playMovie.
                    return@MyAdapter
                }
                // Non-YouTube links go to the view model, which returns an error object or null;
                // only an error shows a snackbar.
                val e = viewModel.playMovie(requireActivity(), item.linkUri)
                if (e != null)
                {
                    requireActivity().makeSnackbar(requireView(), e.errorMessage.get(requireContext()), Snackbar.LENGTH_LONG).show()
                }
            }
        }
        binding!!.list.adapter = adapter
        binding!!.list.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume, so emissions
            // arriving while paused are not applied to the view.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.videoFlow.collect {
                    it
                        .onSuccess {
                            // アクセス解析
                            sendScreenTrackingForVideoWindow(it.title, it.id)

                            fun fullViewVisible() {
                                adapter!!.contents = it.contents
                                adapter!!.notifyDataSetChanged()
                            }


                            // 静的なUIの処理
                            tabLayout!!.videoTabCounts.visibility = View.GONE
                            tabLayout!!.videoTabSegment.visibility = View.GONE
                            tabLayout!!.label.text = String.format(
                                resources.getString(R.string.video_counts_label),
                                it.contents.count()
                            )

                            // With the header hidden, the style is still applied directly so cells
                            // use the configured layout.
                            if (it.headerVisibility) {
                                when (it.tabType) {
                                    YLVideoData.HeaderType.TAB -> {
                                        tabLayout!!.videoTabSegment.visibility = View.VISIBLE
                                        selectTab(it.style)
                                    }
                                    else -> {
                                        tabLayout!!.videoTabCounts.visibility = View.VISIBLE
                                        bindStyleButton(it.style)
                                    }
                                }

                            } else {
                                applyStyle(it.style)
                            }

                            // Contents are swapped only after the style is set, and
                            // notifyDataSetChanged rebinds every row with the new list.
                            fullViewVisible()
                            }
                        .onFailure {
                            // A failed load keeps the previous contents and shows a reload error
                            // snackbar.
                            showReloadDataErrorSnackbar()
                        }
                }
            }
        }

    }

    /**
     * Asks the view model to fetch again; the result arrives through videoFlow rather than a
     * return value.
     */
    override fun reloadData() {
        super.reloadData()
        viewModel.reloadData()
    }
}
