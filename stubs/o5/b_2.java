// Stand-in for Media3's AnalyticsListener (shortened name o5.b_2).
package o5;

public interface b_2 {
}
