// Stand-in for RxJava's ObservableEmitter (shortened name uj.m_2).
package uj;

public interface m_2 {
}
