// Stand-in for Media3's LoadEventInfo (shortened name w5.q_2).
package w5;

public final class q_2 {
}
