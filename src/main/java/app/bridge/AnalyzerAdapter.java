package app.bridge;

import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer;

public final class AnalyzerAdapter implements androidx.camera.core.e_2.a_2 {
    public final androidx.camera.core.e_2.a_2 analyzer;

    public AnalyzerAdapter(CodeAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void analyze(androidx.camera.core.j_2 image) {
        // Each image is passed unchanged to the wrapped CodeAnalyzer.
        this.analyzer.analyze(image);
    }
}
