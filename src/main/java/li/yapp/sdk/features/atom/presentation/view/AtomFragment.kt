/*
 * Shows the atom screen as a ScrollView holding one ComposeView, whose content is replaced by a
 * Column of block composables each time the view model publishes a new hierarchy. onViewCreated
 * collects on the view's lifecycle scope, so collection ends with the view and restarts with a new
 * one. It loads only when the model holds nothing yet, so a recreated view reuses the loaded
 * screen. Load failures show a reload snackbar. The paused state, flipped in onResume and onPause,
 * is handed to every video item.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.CarouselKt
import li.yapp.sdk.features.atom.presentation.view.composable.item.HorizontalItem
import li.yapp.sdk.features.atom.presentation.view.composable.item.VerticalItem
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemA
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

/** The atom screen of its entry: its blocks one below another, scrolled; its videos play while it is resumed. */
class AtomFragment : YLBaseFragment() {
    val viewModel: AtomViewModel by viewModels()
    /**
     * Built on first use from the application context rather than the activity, which needs the
     * fragment attached because requireContext throws otherwise.
     */
    val exoPlayerInstancePool by lazy { ExoPlayerInstancePool(requireContext().applicationContext) }
    /**
     * One mediator for the whole screen, shared by all video items so that it can choose among
     * their players.
     */
    private val videoPlayerMediator = VideoPlayerMediator()
    /**
     * Starts true, so videos are held until the first onResume sets it false.
     */
    private val paused = mutableStateOf(true)

    /**
     * The ScrollView gets exactly one child, which onViewCreated looks up at index 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(requireContext()).apply { addView(ComposeView(context)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These casts match the view built in onCreateView; a different layout there breaks this
        // lookup.
        val composeView = (view as ScrollView).getChildAt(0) as ComposeView
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // filterNotNull skips the initial null, and each new hierarchy resets the title and
            // replaces the whole composed content.
            viewModel.viewHierarchy.filterNotNull().collect {
                setNavigationTitle(it.title)
                composeView.setContent { Blocks(it.blocks) }
            }
        }
        // loadFailed has no replay, so a failure emitted while no view collects is never shown.
        scope.launch { viewModel.loadFailed.collect { showReloadDataErrorSnackbar() } }
        // A view model kept across a view recreation, such as a rotation, still holds its
        // hierarchy, and no second request is made.
        if (viewModel.viewHierarchy.value == null) {
            reloadData()
        }
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun onResume() {
        super.onResume()
        paused.value = false
    }

    override fun onPause() {
        // Set before super.onPause so the videos are held as the pause begins.
        paused.value = true
        super.onPause()
    }

    @Composable
    private fun Blocks(blocks: List<Any>) = Column(Modifier.fillMaxWidth()) {
        // A block whose type matches no branch draws nothing, because the when has no else.
        for (block in blocks) {
            when (block) {
                is CarouselBlockViewBlueprint -> CarouselKt.InnerCarousel(block)
                is VideoItemAViewBlueprint -> VideoItemA(block, exoPlayerInstancePool, videoPlayerMediator, paused)
                is HorizontalItemViewBlueprint -> HorizontalItem(block)
                is VerticalItemViewBlueprint -> VerticalItem(block)
            }
        }
    }
}
