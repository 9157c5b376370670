/*
 * Final class with no state that overrides equals and hashCode.
 */
package app.proto;

public final class IdentityStub {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
