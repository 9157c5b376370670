/*
 * Close listener that closes the second stored image whenever the watched image closes; the closed
 * image passed in is ignored.
 */
package app.bridge;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

/*
 * Closes the second image when the first one is present.
 */
public final class FirstPairCloser implements ForwardingImageProxy.OnImageCloseListener {

	public final ImageProxy first;
	public final ImageProxy second;

	public FirstPairCloser(ImageProxy one, ImageProxy two) {
		first = one;
		second = two;
	}

	@Override
	public void onImageClose(ImageProxy ignored) {
		// first only guards the close and is never closed here; if first is null, second stays
		// open.
		if (first != null) {
			if (second != null) {
				second.close();
			}
		}
	}
}
