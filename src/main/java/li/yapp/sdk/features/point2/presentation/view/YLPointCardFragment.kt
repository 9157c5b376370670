package li.yapp.sdk.features.point2.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModelProviderFactory

/** The point card of its entry: its cells, one row each, routed through the view model on a tap. */
class YLPointCardFragment : YLBaseFragment() {

    companion object {
        /** Arguments: whether the card is shown in store kit mode, and against the test card. */
        const val ARGUMENT_STORE_KIT_MODE = "isStoreKitMode"
        const val ARGUMENT_TEST_MODE = "isTestMode"
    }

    val viewModel: YLPointCardViewModel by viewModels {
        YLPointCardViewModelProviderFactory(
            YLPointCardViewModel.Factory(requireActivity().application),
            Uri.parse(tabbarLink.href).lastPathSegment.orEmpty(),
            arguments?.getBoolean(ARGUMENT_STORE_KIT_MODE) ?: false,
            arguments?.getBoolean(ARGUMENT_TEST_MODE) ?: false,
        )
    }

    private var cells: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        cells = list
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { viewModel.card.filterNotNull().collect { show(it) } }
        scope.launch { viewModel.loadFailed.collect { showReloadDataErrorSnackbar() } }
        if (viewModel.card.value == null) {
            reloadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cells = null
    }

    override fun reloadData() {
        viewModel.reloadData(0f)
    }

    private fun show(card: PointCardLayout) {
        setNavigationTitle(card.title)
        val list = cells ?: return
        list.removeAllViews()
        for (cell in card.components) {
            list.addView(TextView(requireContext()).apply {
                text = cell.text
                setPadding(32, 32, 32, 32)
                setOnClickListener { viewModel.onCellClick(cell) }
            })
        }
    }
}
