package app.bridge;

import androidx.camera.core.d_2;
import androidx.camera.core.j_2;

public final class SecondPairCloser implements d_2.a_2 {

	public final j_2 first;
	public final j_2 second;

	public SecondPairCloser(j_2 one, j_2 two) {
		first = one;
		second = two;
	}

	@Override
	public void a(j_2 ignored) {
		// Closes the second image only if both images are present; the argument is ignored.
		if (first != null) {
			if (second != null) {
				second.close();
			}
		}
	}
}
