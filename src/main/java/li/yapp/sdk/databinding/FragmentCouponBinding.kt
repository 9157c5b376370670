/*
 * Inflates fragment_coupon and keeps the coupon list container and the empty message, found by id,
 * next to the root.
 */
package li.yapp.sdk.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import li.yapp.sdk.R

/** The views of fragment_coupon.xml, as view binding writes them. */
class FragmentCouponBinding private constructor(
    val root: View,
    val couponList: LinearLayout,
    val emptyMessage: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCouponBinding {
            val root = inflater.inflate(R.layout.fragment_coupon, parent, attachToParent)
            // The root is left as a plain View; only the two children are typed. No check is made
            // that either id exists in the layout.
            return FragmentCouponBinding(root, root.findViewById(R.id.coupon_list), root.findViewById(R.id.empty_message))
        }
    }
}
