/*
 * Final class with no fields or methods; instances carry no data.
 */
package app.proto;

public final class EmptyModelD {}
