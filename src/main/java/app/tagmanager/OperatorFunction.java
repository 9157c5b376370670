/*
 * Evaluates one of three fixed operations on argument values, chosen by an opcode that the
 * no-argument constructor sets to 0.
 */
package app.tagmanager;

import static com.google.android.gms.common.internal.Preconditions.checkArgument;

/**
 * Function selected by an opcode: 0 compares two strings, 1 is a ternary, anything else
 * takes no arguments and yields undefined.
 */
public final class OperatorFunction implements Function {

  public final int opcode;

  public OperatorFunction() {
    this.opcode = 0;
  }

  public OperatorFunction(int opcode) {
    this.opcode = opcode;
  }

  @Override
  public final Value evaluate(EvaluationContext ctx, Value... args) {
    Value result;
    switch (opcode) {
      case 0:
        // Opcode 0 checks neither the argument count nor null, and returns String.compareTo's
        // difference as a number, so comparing "a" with "c" yields -2.0.
        String s1 = ValueUtils.asString(args[0]);
        String s2 = ValueUtils.asString(args[1]);
        result = new NumberValue((double) s1.compareTo(s2));
        break;
      case 1:
        checkArgument(args != null);
        checkArgument(args.length == 3);
        Value chosen;
        // Only the selected branch is evaluated, so the other branch's side effects never run; an
        // InternalType result other than UNDEFINED or NULL is rejected.
        if (ValueUtils.isTruthy(Evaluator.evaluate(ctx, args[0]))) {
          chosen = Evaluator.evaluate(ctx, args[1]);
        } else {
          chosen = Evaluator.evaluate(ctx, args[2]);
        }
        if (chosen instanceof InternalType && chosen != InternalType.UNDEFINED
            && chosen != InternalType.NULL) {
          throw new IllegalArgumentException("Illegal InternalType passed to Ternary.");
        }
        result = chosen;
        break;
      default:
        checkArgument(args != null);
        checkArgument(args.length == 0);
        result = InternalType.UNDEFINED;
        break;
    }
    return result;
  }
}
