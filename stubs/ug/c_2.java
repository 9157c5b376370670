// Stand-in for Firebase's GlobalLibraryVersionRegistrar (shortened name ug.c_2): the shared registrar.
package ug;

public final class c_2 {
    public static volatile c_2 b;
}
