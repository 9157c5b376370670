/*
 * Scrolls a RecyclerView that has a LinearLayoutManager to a saved position and pixel offset. When
 * asked for the start of a looping carousel, it instead jumps to an item near the middle whose
 * index is a multiple of the real item count.
 */
package app.ui.binding;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.features.telretor.view.YLBioCarouselAdapter;

public final class ScrollPositionTask implements Runnable {
    public final int $offset;
    public final int $position;
    public final RecyclerView $this_setScrollPosition;

    public ScrollPositionTask(RecyclerView $this, int $position, int $offset) {
        this.$this_setScrollPosition = $this;
        this.$position = $position;
        this.$offset = $offset;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Integer realItemCount = null;
        RecyclerView.LayoutManager layoutManager = this.$this_setScrollPosition.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            final int position = this.$position;
            final int offset = this.$offset;
            // A positive position, or position 0 with a nonzero offset, is applied directly; 0
            // with offset 0 and any negative position fall through to the carousel handling.
            if (position > 0 || (position == 0 && offset != 0)) {
                linearLayoutManager.scrollToPositionWithOffset(position, offset);
                return;
            }
            RecyclerView.Adapter adapter = this.$this_setScrollPosition.getAdapter();
            if (!(adapter instanceof YLBioCarouselAdapter)) {
                adapter = null;
            }
            YLBioCarouselAdapter carouselAdapter = (YLBioCarouselAdapter) adapter;
            // Other adapters and non-looping carousels leave the scroll untouched.
            if (carouselAdapter != null ? carouselAdapter.isLoop() : false) {
                RecyclerView recyclerView = this.$this_setScrollPosition;
                RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                int itemCount = (adapter2 != null ? adapter2.getItemCount() : 0) / 2;
                RecyclerView.Adapter adapter3 = this.$this_setScrollPosition.getAdapter();
                if (!(adapter3 instanceof YLBioCarouselAdapter)) {
                    adapter3 = null;
                }
                YLBioCarouselAdapter carouselAdapter2 = (YLBioCarouselAdapter) adapter3;
                if (carouselAdapter2 != null) {
                    realItemCount = carouselAdapter2.getRealItemCount();
                }
                // A null or nonpositive real count returns early, which also keeps the modulo
                // below from dividing by zero.
                if (realItemCount == null || realItemCount.intValue() <= 0) {
                    return;
                }
                // Example: 1000 adapter items and 7 real items give a half of 500; 500 % 7 = 3, so
                // it scrolls to 497, a multiple of 7 near the middle, with offset 0.
                linearLayoutManager.scrollToPositionWithOffset(itemCount - (itemCount % realItemCount.intValue()), 0);
            }
        }
    }
}
