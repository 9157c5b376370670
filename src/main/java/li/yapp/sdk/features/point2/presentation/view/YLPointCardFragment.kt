/*
 * Shows a point card as a scrolling column of text rows and opens whatever a tapped row asks for.
 * The card id comes from the last path segment of the entry's href; together with the store kit
 * and test flags from the arguments, it builds the view model. The view collects the view model's
 * card to redraw the rows and its load failures to show the reload snackbar, and sends each tap to
 * onCellClick. A collector running for the whole fragment opens each requested screen, and a
 * bottom sheet that is destroyed calls onTransitionFinished.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.CallbackDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.viewmodel.Screen
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModelProviderFactory
import li.yapp.sdk.features.webview.presentation.view.YLWebActivity
import li.yapp.sdk.features.webview.presentation.view.YLWebPageFragment

/**
 * The point card of its entry: its cells, one row each, routed through the view model on a tap;
 * the screen a tap asks for opens over the card.
 */
class YLPointCardFragment : YLBaseFragment() {

    companion object {
        /** Arguments: whether the card is shown in store kit mode, and against the test card. */
        const val ARGUMENT_STORE_KIT_MODE = "isStoreKitMode"
        const val ARGUMENT_TEST_MODE = "isTestMode"
    }

    /**
     * The view model is scoped to the fragment, so the loaded card outlives the view. The factory
     * runs when the view model is first created: an href ending in /pointcard/7 gives the id 7,
     * and an href without path segments gives an empty id.
     */
    val viewModel: YLPointCardViewModel by viewModels {
        YLPointCardViewModelProviderFactory(
            YLPointCardViewModel.Factory(requireActivity().application),
            Uri.parse(tabbarLink.href).lastPathSegment.orEmpty(),
            arguments?.getBoolean(ARGUMENT_STORE_KIT_MODE) ?: false,
            arguments?.getBoolean(ARGUMENT_TEST_MODE) ?: false,
        )
    }

    /**
     * Set while the view exists and cleared in onDestroyView.
     */
    private var cells: LinearLayout? = null

    /** A screen started for its result, which [CallbackDispatcher] hands to the view model. */
    private val openForResult =
        registerForActivityResult(StartActivityForResult(), CallbackDispatcher(0, this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in the fragment's own scope rather than the view's, from onCreate on. Null
        // values are skipped, so clearing the screen opens nothing.
        lifecycleScope.launch { viewModel.screen.filterNotNull().collect { open(it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        cells = list
        // The ScrollView wraps the column so that a long card scrolls; the rows themselves are
        // built in show().
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        // Both collectors run in the view's scope and stop when the view is destroyed. Because
        // card is a StateFlow, a new view redraws the last card at once.
        scope.launch { viewModel.card.filterNotNull().collect { show(it) } }
        scope.launch { viewModel.loadFailed.collect { showReloadDataErrorSnackbar() } }
        // Loads only when no card has arrived yet, so a recreated view reuses the view model's
        // card instead of requesting it again.
        if (viewModel.card.value == null) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cells = null
    }

    override fun reloadData() {
        // A delay of 0 requests the card at once.
        viewModel.reloadData(0f)
    }

    private fun show(card: PointCardLayout) {
        // The navigation title is set before the view check, so it follows the card even when
        // there are no rows to draw.
        setNavigationTitle(card.title)
        val list = cells ?: return
        // Each card replaces all rows, so redrawing the same card does not duplicate them.
        list.removeAllViews()
        for (cell in card.components) {
            list.addView(TextView(requireContext()).apply {
                text = cell.text
                // The padding is 32 pixels on each side.
                setPadding(32, 32, 32, 32)
                // The row hands its component to the view model, which ignores taps while an
                // earlier one is still being handled.
                setOnClickListener { viewModel.onCellClick(cell) }
            })
        }
    }

    /** Opens [screen]; its closing clears the view model's screen. */
    private fun open(screen: Screen) {
        // FullScreen opens the link in YLWebActivity, and AppLaunch hands it to whatever app views
        // the URI; both are started for their result.
        when (screen) {
            is Screen.FullScreen ->
                openForResult.launch(Intent(requireContext(), YLWebActivity::class.java).setData(Uri.parse(screen.link.url)))
            is Screen.AppLaunch -> openForResult.launch(Intent(Intent.ACTION_VIEW, Uri.parse(screen.link.url)))
            is Screen.BottomSheet -> {
                val sheet = YLFragmentBaseBottomSheetDialog()
                // The observer is added before showNow, so the sheet's destruction clears the view
                // model's screen however the sheet is dismissed.
                sheet.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) viewModel.onTransitionFinished()
                })
                // showNow runs its transaction immediately, so the sheet is attached before its
                // child fragment manager is used below.
                sheet.showNow(childFragmentManager, null)
                // The web page receives its URL through the ARGUMENT_URL argument.
                val page = YLWebPageFragment().apply { arguments = bundleOf(YLWebPageFragment.ARGUMENT_URL to screen.link.url) }
                sheet.childFragmentManager.beginTransaction().add(R.id.bottom_sheet_content, page).commit()
            }
        }
    }
}
