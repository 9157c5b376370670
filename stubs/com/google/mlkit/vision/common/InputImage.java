// Stand-in for ML Kit's InputImage: the picture a scanner reads.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** [bitmap] turned upright by [rotationDegrees]. */
    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        // Any angle passes here; ML Kit accepts only 0, 90, 180, 270.
        if (rotationDegrees == 0) {
            return new InputImage(bitmap);
        }
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.postRotate(rotationDegrees);
        return new InputImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
