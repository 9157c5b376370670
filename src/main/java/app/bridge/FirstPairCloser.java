package app.bridge;

import androidx.camera.core.d_2;
import androidx.camera.core.j_2;

/*
 * Closes the second image when the first one is present.
 */
public final class FirstPairCloser implements d_2.a_2 {

	public final j_2 first;
	public final j_2 second;

	public FirstPairCloser(j_2 one, j_2 two) {
		first = one;
		second = two;
	}

	@Override
	public void a(j_2 ignored) {
		// The second image is closed only when both images are non-null; the argument is never
		// read.
		if (first != null) {
			if (second != null) {
				second.close();
			}
		}
	}
}
