// Stand-in for Media3's MediaLoadData (shortened name w5.t_2).
package w5;

public final class t_2 {
}
