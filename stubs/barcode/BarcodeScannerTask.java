// Stand-in for ML Kit's barcode scan task (shortened name): a ZXing engine, loaded while scans run
// and released by the scan counter (app.tagmanager.DispatchTask) after the last one.
package barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import caches.SessionCache;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import proto.EventLogger;

import scanning.ScanCounter;

public final class BarcodeScannerTask extends ScanCounter {
    /** ML Kit's format values, in the order of ZXing's formats below. */
    private static final int[] FORMATS = {Barcode.FORMAT_AZTEC, Barcode.FORMAT_CODABAR, Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_128, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_EAN_13, Barcode.FORMAT_ITF, Barcode.FORMAT_PDF417, Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_UPC_A, Barcode.FORMAT_UPC_E};
    private static final BarcodeFormat[] ZXING_FORMATS = {BarcodeFormat.AZTEC, BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.PDF_417,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E};

    /** True once an engine was released, until the next scan loads one. */
    public static volatile boolean closed;

    public final Engine engine = new Engine();
    public final EventLogger eventLogger = new EventLogger("barcode");
    /** Whether the engine is bundled with the app rather than a Play services module. */
    public final boolean isThick = false;
    public final BarcodeScannerOptions options;

    public BarcodeScannerTask(BarcodeScannerOptions options) {
        this.options = options;
    }

    /** Counts one more running scan, loading the engine for the first. */
    public synchronized void pin() {
        pending.incrementAndGet();
        if (active.compareAndSet(false, true)) {
            closed = false;
        }
    }

    /** The codes in [image] of the task's formats. */
    public List<Barcode> scan(InputImage image) {
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = SessionCache.sessions.computeIfAbsent(options.getBarcodeFormats(), formats -> {
            List<BarcodeFormat> read = new ArrayList<>();
            for (int i = 0; i < FORMATS.length; i++) {
                if (options.reads(FORMATS[i])) {
                    read.add(ZXING_FORMATS[i]);
                }
            }
            Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
            map.put(DecodeHintType.POSSIBLE_FORMATS, read);
            map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return map;
        });
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(engine.reader()).decodeMultiple(binary, hints)) {
                barcodes.add(new Barcode(result.getText(), FORMATS[indexOf(result.getBarcodeFormat())], bounds(result.getResultPoints())));
            }
        } catch (NotFoundException e) {
            // No code in the image.
        }
        return barcodes;
    }

    private static int indexOf(BarcodeFormat format) {
        for (int i = 0; i < ZXING_FORMATS.length; i++) {
            if (ZXING_FORMATS[i] == format) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unread format " + format);
    }

    private static Rect bounds(ResultPoint[] points) {
        Rect rect = new Rect((int) points[0].getX(), (int) points[0].getY(), (int) points[0].getX(), (int) points[0].getY());
        for (ResultPoint point : points) {
            rect.union((int) point.getX(), (int) point.getY());
        }
        return rect;
    }

    /** The ZXing reader, made on first use after a release. */
    public static final class Engine {
        private MultiFormatReader reader;

        synchronized MultiFormatReader reader() {
            if (reader == null) {
                reader = new MultiFormatReader();
            }
            return reader;
        }

        public synchronized void release() {
            reader = null;
        }
    }
}
