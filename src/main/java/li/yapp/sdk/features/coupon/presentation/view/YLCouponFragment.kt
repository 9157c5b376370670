/*
 * Inflates the coupon layout; once the view is created, it starts collectors in the view's
 * lifecycle scope for the empty-message colour, used-coupon and favourite-save events, the loaded
 * list and load failures. Each loaded list is drawn by show, which rebuilds the rows; each failure
 * shows the reload snackbar. The view model keeps the list across view recreation, so a load
 * starts only when it holds none.
 */
package li.yapp.sdk.features.coupon.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.databinding.FragmentCouponBinding
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.event.YLEventBus
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel

/**
 * The coupon list of its entry: one row per coupon, or the empty message in the list's colour.
 * While its view is shown it follows used coupons and saved favourites.
 */
class YLCouponFragment : YLBaseFragment() {
    /**
     * Resolved once, on first use, and shared by the store, factory and extras producers below.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, YLCouponFragmentViewModelStoreOwnerProducer(YLCouponFragmentProducer(this)))

    val viewModel: YLCouponViewModel by ViewModelLazy(
        YLCouponViewModel::class,
        YLCouponFragmentViewModelStoreProducer(owner),
        YLCouponFragmentViewModelFactoryProducer(this, owner),
        YLCouponFragmentCreationExtrasProducer(null, owner),
    )

    lateinit var binding: FragmentCouponBinding
        /**
         * Set in onCreateView; reading it before then throws.
         */
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors in this scope stop when the view is destroyed and start anew with the next
        // view.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch(block = EmptyMessageColorCollectJob(this))
        scope.launch { YLEventBus.on(YLCouponUsedEvent::class.java).collect(CouponUsedCollector(this@YLCouponFragment)) }
        scope.launch { YLEventBus.on(YLFavoriteSaveDoneEvent::class.java).collect(FavoriteSaveDoneCollector(this@YLCouponFragment)) }
        scope.launch { viewModel.layout.filterNotNull().collect { show(it) } }
        scope.launch { viewModel.loadFailed.collect { showReloadDataErrorSnackbar() } }
        // A list already held is shown by the layout collector, because a state flow gives new
        // collectors its current value; only a null value triggers a load.
        if (viewModel.layout.value == null) {
            reloadData()
        }
    }

    override fun reloadData() {
        viewModel.reloadData()
    }

    private fun show(layout: YLCouponJSON) {
        setNavigationTitle(layout.title)
        // The rows are rebuilt from scratch each time, so a used-coupon update replaces all rows
        // instead of adding to them.
        binding.couponList.removeAllViews()
        for (coupon in layout.coupons) {
            binding.couponList.addView(TextView(requireContext()).apply {
                text = if (coupon.used) getString(R.string.coupon_used, coupon.title) else coupon.title
                setPadding(32, 32, 32, 32)
            })
        }
        binding.emptyMessage.text = layout.design.emptyMessage
        binding.emptyMessage.visibility = if (layout.coupons.isEmpty()) View.VISIBLE else View.GONE
    }
}
