/*
 * Wraps a CodeAnalyzer as a plain ImageAnalysis.Analyzer and passes each analyze call unchanged to
 * the wrapped instance.
 */
package app.bridge;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;

public final class AnalyzerAdapter implements ImageAnalysis.Analyzer {
    public final ImageAnalysis.Analyzer analyzer;

    public AnalyzerAdapter(CodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void analyze(ImageProxy image) {
        this.analyzer.analyze(image);
    }
}
