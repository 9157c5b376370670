package li.yapp.sdk.features.telretor.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Carousel adapter over a list of items. A looping carousel reports the items repeated many
 * times so it can be scrolled endlessly either way; subclasses bind position modulo the real
 * count.
 */
public abstract class YLBioCarouselAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<?> items;
    private final boolean loop;

    protected YLBioCarouselAdapter(List<?> items, boolean loop) {
        this.items = items;
        this.loop = loop;
    }

    public final boolean isLoop() {
        return this.loop;
    }

    /** Number of distinct items, without the loop's repeats. */
    public final int getRealItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // An empty loop has nothing to repeat.
        if (this.loop && !this.items.isEmpty()) {
            // A loop reports Integer.MAX_VALUE so scrolling rarely reaches an end. Binding maps
            // position to position % getRealItemCount(), for example 7 % 3 = 1.
            return Integer.MAX_VALUE;
        }
        return this.items.size();
    }
}
