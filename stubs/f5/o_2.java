// Stand-in for Media3's FlagSet (shortened name f5.o_2): the kinds of events sent together.
package f5;

public final class o_2 {
}
