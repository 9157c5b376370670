/*
 * Covers OperatorFunction in three modes chosen by its constructor. The no-argument form compares
 * two values by their string form and yields the sign as a string-readable number. Opcode 1 is a
 * ternary that returns its second or third argument according to the truth of the first. Opcode 7
 * takes no arguments and yields UNDEFINED. Wrong argument counts, a null argument array and an
 * InternalType such as one named break are rejected with IllegalArgumentException.
 */
package app.tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class OperatorFunctionTest {
    private final EvaluationContext ctx = new EvaluationContext();

    @Test
    public void compareGivesSignOfStringOrder() {
        OperatorFunction compare = new OperatorFunction();
        assertEquals("-1", ValueUtils.asString(
                compare.evaluate(ctx, new StringValue("a"), new StringValue("b"))));
        // Numbers compare by their string form: 2 reads as "2".
        assertEquals("0", ValueUtils.asString(
                compare.evaluate(ctx, new NumberValue(2), new StringValue("2"))));
    }

    @Test
    public void ternaryPicksBranchByTruthOfCondition() {
        OperatorFunction ternary = new OperatorFunction(1);
        StringValue yes = new StringValue("yes");
        // A non-empty string is true, so the second argument itself comes back, as assertSame
        // proves, not an equal copy.
        assertSame(yes, ternary.evaluate(ctx, new StringValue("x"), yes, InternalType.NULL));
        // Zero and the empty string are both false, so the third argument is returned whether it
        // is UNDEFINED or NULL.
        assertSame(InternalType.UNDEFINED,
                ternary.evaluate(ctx, new NumberValue(0), yes, InternalType.UNDEFINED));
        assertSame(InternalType.NULL,
                ternary.evaluate(ctx, new StringValue(""), yes, InternalType.NULL));
    }

    @Test
    public void ternaryRejectsWrongArgumentsAndOtherInternalTypes() {
        OperatorFunction ternary = new OperatorFunction(1);
        Value one = new NumberValue(1);
        assertThrows(IllegalArgumentException.class, () -> ternary.evaluate(ctx, one, one));
        assertThrows(IllegalArgumentException.class,
                () -> ternary.evaluate(ctx, (Value[]) null));
        assertThrows(IllegalArgumentException.class,
                () -> ternary.evaluate(ctx, one, new InternalType("break"), one));
    }

    @Test
    public void otherOpcodeTakesNoArgumentsAndYieldsUndefined() {
        OperatorFunction function = new OperatorFunction(7);
        assertSame(InternalType.UNDEFINED, function.evaluate(ctx));
        assertThrows(IllegalArgumentException.class,
                () -> function.evaluate(ctx, new NumberValue(1)));
    }
}
