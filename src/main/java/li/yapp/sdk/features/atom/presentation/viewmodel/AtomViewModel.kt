/*
 * Loads the atom screen for the href in the saved state and publishes it as a ViewHierarchy. The
 * load makes three requests in order: the layout, found by the href's last path segment, then the
 * appearances, found by the layout's propertyId, then the contents of the layout's block ids. The
 * load runs as a state machine over a LoadViewHierarchyContinuation, whose label picks the step
 * and whose L$1 slot carries the layout and appearances between steps. The last step builds one
 * blueprint per known block type and sets viewHierarchy. Any exception in the launched load goes
 * to loadFailed.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import android.app.Application
import android.graphics.Color
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import atom.LoadViewHierarchyContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomDataRequestJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Margin
import li.yapp.sdk.features.atom.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.TextViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.api.YLRetrofitModule
import retrofit2.HttpException
import retrofit2.Response

/** The atom screen of the entry the fragment was shown with: its layout, then its blocks' appearance and contents. */
class AtomViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * Read once when the model is built; the layout id is its last path segment, so a href of
     * a/b/abc asks for abc.
     */
    private val href: String = savedStateHandle[YLRedirectConfig.ARGUMENT_HREF] ?: ""
    private val service = YLRetrofitModule.provideYLService(application)

    /** The screen's title and its blocks' blueprints, in order. */
    data class ViewHierarchy(val title: String?, val blocks: List<Any>)

    /** The screen as last loaded, null until then. */
    val viewHierarchy = MutableStateFlow<ViewHierarchy?>(null)
    /**
     * No replay and one buffered slot, so tryEmit never suspends, and a failure emitted while
     * nothing collects is dropped.
     */
    val loadFailed = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)

    fun reloadData() {
        // Each call starts a new load and none is cancelled, so overlapping loads set
        // viewHierarchy in the order they finish.
        viewModelScope.launch {
            try {
                loadViewHierarchy()
            } catch (e: Exception) {
                loadFailed.tryEmit(e)
            }
        }
    }

    /**
     * Passes the caller's continuation to the step function; a COROUTINE_SUSPENDED return suspends
     * the caller until a request resumes it.
     */
    private suspend fun loadViewHierarchy(): Unit = suspendCoroutineUninterceptedOrReturn { loadViewHierarchyStep(it) }

    /** One step of loading: each request resumes [completion] (a [LoadViewHierarchyContinuation]) at the next. */
    @Suppress("UNCHECKED_CAST")
    private fun loadViewHierarchyStep(completion: Continuation<Unit>): Any? {
        // A continuation of this type whose label has its sign bit (Int.MIN_VALUE) set is treated
        // as a resumption: the bit is cleared and the saved state reused. Otherwise a new one
        // wraps the caller at label 0.
        val c = if (completion is LoadViewHierarchyContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.apply { label -= Int.MIN_VALUE }
        } else {
            LoadViewHierarchyContinuation(this, completion as Continuation<Any?>)
        }
        // On a resumption this holds the value the last request resumed with.
        var result = c.result
        while (true) {
            @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
            if (result is Result.Failure) throw result.exception
            // Each branch saves what later steps need, advances label and starts the next request;
            // a value returned at once goes through the loop again at the new label.
            result = when (c.label) {
                0 -> {
                    c.`L$0` = this
                    c.label = 1
                    // A href with no path segment sends an empty id.
                    request(c) { service.getAtomLayout(Uri.parse(href).lastPathSegment.orEmpty()) }
                }
                1 -> {
                    // The layout's propertyId picks the appearances asked for next, and the layout
                    // waits in L$1.
                    val layout = body(result as Response<AtomLayoutJSON>)
                    c.`L$1` = layout
                    c.label = 2
                    request(c) { service.getAtomProperty(layout.propertyId) }
                }
                2 -> {
                    val layout = c.`L$1` as AtomLayoutJSON
                    // L$1 now holds layout and appearances as a Pair, which the last step takes
                    // apart.
                    c.`L$1` = layout to body(result as Response<AtomPropertyJSON>)
                    c.label = 3
                    // Contents are asked for by every block id, in layout order.
                    request(c) { service.getAtomData(AtomDataRequestJSON(layout.blocks.map { it.id })) }
                }
                else -> {
                    val (layout, property) = c.`L$1` as Pair<AtomLayoutJSON, AtomPropertyJSON>
                    val data = body(result as Response<AtomDataJSON>)
                    // mapIndexedNotNull keeps each block's layout index: for blocks carousel,
                    // unknown, videoItemA, the video gets index 2 while two blueprints are kept.
                    val blocks = layout.blocks.mapIndexedNotNull { index, block ->
                        blueprint(index, block.type, property.appearances.getValue(block.id), data.contents.getValue(block.id))
                    }
                    // Replaces the whole hierarchy, which the fragment collects and recomposes.
                    viewHierarchy.value = ViewHierarchy(layout.title, blocks)
                    return Unit
                }
            }
            // Only a suspended request leaves the loop; the step runs again when that request
            // resumes c.
            if (result === COROUTINE_SUSPENDED) return result
        }
    }

    /**
     * Starts call with c as its completion: it returns the result at once, or COROUTINE_SUSPENDED
     * and resumes c later.
     */
    private fun request(c: Continuation<Any?>, call: suspend () -> Any?): Any? = call.startCoroutineUninterceptedOrReturn(c)

    /**
     * A null body, as Retrofit gives for an error status, becomes HttpException(response).
     */
    private fun <T> body(response: Response<T>): T = response.body() ?: throw HttpException(response)

    /** The blueprint of the [index]th block, of [type]; null for a type this screen doesn't show. */
    private fun blueprint(index: Int, type: String, appearance: AtomPropertyJSON.Appearance, content: AtomDataJSON.Content): Any? {
        // Pads the margin list with four zeros, so missing entries become 0 dp: [8, 16] gives top
        // 8, start 16, end 0 and bottom 0; null gives all zeros; entries past the fourth are
        // ignored.
        val m = appearance.margin.orEmpty().map(::Dp) + List(4) { Dp(0f) }
        val margin = Margin(m[0], m[1], m[2], m[3])
        // A missing colour falls back to #212121; a string parseColor can't read throws, and the
        // whole load fails.
        val textAppearance = TextAppearance(appearance.textSize, Color.parseColor(appearance.textColor ?: "#212121"))
        // Every text of a block shares its one text appearance and margin.
        val texts = content.texts.orEmpty().map { TextViewBlueprint(it, textAppearance, margin) }
        val images = content.imageUrls.orEmpty().map(Uri::parse)
        val imageAppearance = ImageAppearance(appearance.imageAspectRatio)
        // The vertical types and horizontalItem need images[0], and horizontalItem also texts[0].
        // The same margin serves the image and the texts. A contents or textContents indicator
        // gets a 24 dp icon with an 8 dp margin, tinted in the text colour; any other value gets
        // NONE. carousel zips images with texts, so 3 images and 2 texts make 2 items. videoItemA
        // keeps the layout index for the mediator's ordering. An unknown type gives null and is
        // dropped.
        return when (type) {
            "verticalItemB" -> VerticalItemBViewBlueprint(images[0], imageAppearance, margin, texts)
            "verticalItemC" -> VerticalItemCViewBlueprint(images[0], imageAppearance, margin, texts)
            "verticalItemD" -> VerticalItemDViewBlueprint(images[0], imageAppearance, margin, texts)
            "verticalItemE" -> VerticalItemEViewBlueprint(images[0], imageAppearance, margin, texts)
            "horizontalItem" -> HorizontalItemViewBlueprint(
                texts[0], images[0], imageAppearance, margin, appearance.imageWidthRatio,
                if (appearance.imagePosition == "end") HorizontalItemImagePosition.END else HorizontalItemImagePosition.START,
                when (appearance.disclosureIndicator) {
                    "contents" -> DisclosureIndicatorAppearance.Position.CONTENTS
                    "textContents" -> DisclosureIndicatorAppearance.Position.TEXT_CONTENTS
                    else -> null
                }?.let { DisclosureIndicatorAppearance(it, Uri.EMPTY, DisclosureIndicatorAppearance.IconColor.Tint(textAppearance.textColor), Dp(24f), Dp(8f)) }
                    ?: DisclosureIndicatorAppearance.NONE,
            )
            "carousel" -> CarouselBlockViewBlueprint(
                CarouselBlockViewBlueprint.Content(images.zip(texts, CarouselBlockViewBlueprint::Item)),
                imageAppearance,
                CarouselBlockViewBlueprint.AnimationSettings(appearance.autoScroll, appearance.autoScrollDelay),
            )
            "videoItemA" -> VideoItemAViewBlueprint(index, Uri.parse(content.videoUrl), appearance.repeat)
            else -> null
        }
    }

    /**
     * Lets the continuation run the private step function from outside the class.
     */
    companion object {
        /** Runs the next step of loading when [continuation] resumes. */
        @JvmStatic
        fun `_access$loadViewHierarchy`(viewModel: AtomViewModel, continuation: Continuation<Unit>): Any? =
            viewModel.loadViewHierarchyStep(continuation)
    }
}
