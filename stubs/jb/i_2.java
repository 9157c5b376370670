// Stand-in for the transport runtime's Uploader (shortened name jb.i_2): it reads its batches from the event store.
package jb;

public final class i_2 {
    public final kb.l_2 c;

    public i_2(kb.l_2 eventStore) {
        this.c = eventStore;
    }
}
