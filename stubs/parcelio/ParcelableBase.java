// Stand-in for Play services' AbstractSafeParcelable (renamed); hands on to the served one.
package parcelio;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class ParcelableBase extends AbstractSafeParcelable {
}
