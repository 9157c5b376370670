// Stand-in for androidx's BackStackRecord (shortened name androidx.fragment.app.a_2): a fragment
// transaction, handing on to the served one.
package androidx.fragment.app;

public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** Removes fragment. */
    public a_2 f(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** Commits the transaction. */
    public int d() {
        return transaction.commit();
    }
}
