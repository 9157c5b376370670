// Stand-in for ML Kit's logged scanner kind (shortened name).
package proto;

public enum BarcodeType {
    TYPE_THIN,
    TYPE_THICK
}
