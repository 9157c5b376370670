// Stand-in for Media3's DecoderCounters (shortened name n5.f_2).
package n5;

public final class f_2 {
}
