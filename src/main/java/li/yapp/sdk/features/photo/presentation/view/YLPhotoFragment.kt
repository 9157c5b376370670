/*
 * Shows a photo album as a vertical list, backed by a view model keyed by the last path segment of
 * the tab bar link. Every resume asks the view model to reload. A coroutine tied to the view
 * lifecycle collects each result: an album with exactly one cell is swapped for the detail screen,
 * and any other album fills the adapter. Tapping a cell redirects to the detail screen with the
 * whole current list as JSON.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel
import li.yapp.sdk.model.YLRedirectConfig
import java.security.InvalidParameterException

@AndroidEntryPoint
class YLPhotoFragment : Hilt_YLPhotoFragment() {
    /**
     * This lambda runs on the first access to viewModel, which is the collector in onViewCreated,
     * so tabbarLink must be set by then. A href ending in "/123" gives the id "123"; a href with
     * no path segment throws InvalidParameterException.
     */
    private val viewModel: YLPhotoViewModel by viewModels {
        val tabbarId = Uri.parse(tabbarLink.href).lastPathSegment ?: throw InvalidParameterException()
        YLPhotoViewModel.provideFactory(viewModelFactory, tabbarId)
    }

    /**
     * Hilt injects this before the lazy viewModel factory above reads it.
     */
    @Inject
    lateinit var viewModelFactory: YLPhotoViewModel.Factory

    /**
     * Both views are nullable because onDestroy clears them.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: CellPhotoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list is built in code rather than inflated, and its manager lays items out top to
        // bottom.
        recyclerView = RecyclerView(requireContext())
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        return recyclerView!!
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the album when the user returns, and the new result
        // reaches the collector started in onViewCreated.
        reloadData()
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)

        // The handler reads currentList at tap time, so the detail screen gets exactly what is
        // shown, including the tapped cell.
        adapter = CellPhotoAdapter(requireActivity()) { cell ->
            adapter?.currentList?.let { items ->
                //  タップした画像セルを含めアルバム内の画像セルをBundleに詰めて写真詳細画面へ受け渡す
                YLRedirectConfig.from(this)
                    .fakeEntry(cell.link)
                    .putBundle("list_items", YLGsonUtil.gson().toJson(items))
                    .redirect()
            }
        }
        recyclerView?.adapter = adapter

        // Because the scope belongs to viewLifecycleOwner, collection stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoData.collect { result ->
                result
                    .onSuccess { cellPhotoAlbum ->
                        if (cellPhotoAlbum.cells.size == 1) {
                            // リストの中身が単一の場合は、DetailFragmentを表示する
                            val photoDetailFragment = YLPhotoDetailFragment().apply {
                                // This copies this fragment's arguments and adds the only cell's
                                // link as JSON under "link".
                                arguments = Bundle(this@YLPhotoFragment.arguments).apply {
                                    putString("link", YLGsonUtil.gson().toJson(cellPhotoAlbum.cells[0].link))
                                }
                            }

                            hideProgressDialog()
                            // If there is no parent fragment, the safe-call chain skips the
                            // replacement.
                            parentFragment?.childFragmentManager
                                ?.beginTransaction()
                                ?.replace(R.id.content_fragment, photoDetailFragment)
                                ?.setTransition(FragmentTransaction.TRANSIT_NONE)
                                ?.commit()
                        } else {
                            adapter?.submitList(cellPhotoAlbum.cells)
                            // スクロールメニューからの遷移でない場合のみ計測
                            if (arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) == false) {
                                activity?.let {
                                    AnalyticsManager.sendScreenTrackingForPhotoAlbum(
                                        it,
                                        cellPhotoAlbum.title,
                                        cellPhotoAlbum.id
                                    )
                                }
                            }
                        }
                    }
                    .onFailure {
                        // The adapter is not touched on failure, so the list keeps its previous
                        // cells.
                        showReloadDataErrorSnackbar()
                    }
            }
        }
    }
}
