// Stand-in for Play services' OnCompleteListener (shortened name qd.d_2).
package qd;

public interface d_2 {
    void onComplete(i_2 task);
}
