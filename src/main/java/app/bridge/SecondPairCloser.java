/*
 * Close listener that closes the second stored image whenever the watched image closes, provided
 * both stored images are non-null; first only guards and is never closed.
 */
package app.bridge;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

public final class SecondPairCloser implements ForwardingImageProxy.OnImageCloseListener {

	public final ImageProxy first;
	public final ImageProxy second;

	public SecondPairCloser(ImageProxy one, ImageProxy two) {
		first = one;
		second = two;
	}

	@Override
	public void onImageClose(ImageProxy ignored) {
		if (first != null) {
			if (second != null) {
				second.close();
			}
		}
	}
}
