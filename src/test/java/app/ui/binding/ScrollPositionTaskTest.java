/*
 * Runs ScrollPositionTask against a RecyclerView of 100 by 50 px with rows 10 px tall, measuring
 * and laying it out by hand after each step. A saved position other than zero is scrolled to with
 * its pixel offset. At position zero, a looping carousel jumps to the middle of its item range,
 * rounded down to a multiple of the real item count. Without looping, or with no real items, the
 * current scroll is kept.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import li.yapp.sdk.features.telretor.view.YLBioCarouselAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Restoring a carousel's scroll position on a laid-out RecyclerView of 10 px rows. */
@RunWith(RobolectricTestRunner.class)
public class ScrollPositionTaskTest {
    private static final List<Integer> FIVE = Arrays.asList(0, 1, 2, 3, 4);

    /**
     * A minimal carousel in which every row is a bare 10 px view and binding does nothing, so only
     * positions matter.
     */
    private static final class Carousel extends YLBioCarouselAdapter<RecyclerView.ViewHolder> {
        Carousel(List<?> items, boolean loop) {
            super(items, loop);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    private RecyclerView list;
    private LinearLayoutManager manager;

    private void show(RecyclerView.Adapter<?> adapter) {
        list = new RecyclerView(RuntimeEnvironment.getApplication());
        manager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        layOut();
    }

    /**
     * The task only asks for the scroll; the layout pass that follows applies it, so positions can
     * then be read.
     */
    private void runAndLayOut(int position, int offset) {
        new ScrollPositionTask(list, position, offset).run();
        layOut();
    }

    /**
     * Exact measure specs give the list a fixed 100 by 50 px size without a parent, which is room
     * for five 10 px rows.
     */
    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 50);
    }

    @Test
    public void savedPositionAppliedWithOffset() {
        show(new Carousel(FIVE, true));
        runAndLayOut(3, 7);
        // Offset 7 places row 3's top edge 7 px below the top of the list.
        assertEquals(7, manager.findViewByPosition(3).getTop());
    }

    @Test
    public void loopAtStartMovesToMidpointRoundedToRealCount() {
        show(new Carousel(FIVE, true));
        runAndLayOut(0, 0);
        // Half of Integer.MAX_VALUE is 1073741823; rounded down to a multiple of 5.
        assertEquals(1073741820, manager.findFirstVisibleItemPosition());
    }

    @Test
    public void startLeftAloneWithoutLoopOrRealItems() {
        show(new Carousel(Collections.nCopies(10, 0), false));
        // Scrolling to row 8 from the top leaves it as the last visible row, so the same check
        // after the task shows nothing moved.
        manager.scrollToPosition(8);
        layOut();
        runAndLayOut(0, 0);
        assertEquals(8, manager.findLastVisibleItemPosition());

        // An empty loop has no real count to round by; the task must not divide by zero.
        show(new Carousel(Collections.emptyList(), true));
        runAndLayOut(0, 0);
        assertEquals(RecyclerView.NO_POSITION, manager.findFirstVisibleItemPosition());
    }
}
