// Stand-in for Kotlin's readLines step (renamed text.LineCollector): adds each line to the list.
package text;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LineCollector implements Function1<Object, Unit> {
    private final List<Object> lines;

    public LineCollector(List lines) {
        this.lines = lines;
    }

    @Override
    public Unit invoke(Object line) {
        lines.add(line);
        return Unit.INSTANCE;
    }
}
