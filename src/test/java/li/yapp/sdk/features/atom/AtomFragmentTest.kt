/*
 * Tests the atom tab, index 6 of the main screen, against the local server. It covers the retry
 * after a failed load, the padding and image widths of each block, carousel paging by button and
 * by timer, and the pooled video player across scrolling, tab changes and a pause. views flattens
 * a view tree depth-first, each parent before its children, and texts, shape, tap and player all
 * read that list. open waits for the text of the last block, so every block exists before a test
 * reads it. block picks the block at an index out of the scroll view's inner layout.
 */
package li.yapp.sdk.features.atom

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import java.time.Duration
import li.yapp.sdk.R
import li.yapp.sdk.features.MainScreenTabs
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer

/** The atom tab of the main screen against the local server: its blocks, carousel and video. */
@RunWith(RobolectricTestRunner::class)
class AtomFragmentTest {
    /**
     * A view that is not a ViewGroup gives a one-item list; a group adds its children's lists in
     * child order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun open(): AtomFragment {
        val atom = openTab(6, AtomFragment::class.java)
        // "Image at the end" is a text in block 7, the last block read, so once it shows, the
        // blocks are built.
        waitFor { texts(atom.requireView()).contains("Image at the end") }
        return atom
    }

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * This expects a ScrollView root holding one layout whose first child holds the blocks; any
     * other nesting makes these casts throw.
     */
    private fun block(atom: AtomFragment, index: Int) = (((atom.view as ScrollView).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(index)

    /** The texts and images of a block in order, each with its start and top padding, images with their width. */
    private fun shape(v: View) = views(v).mapNotNull {
        // Layouts and other views are dropped, so a shape lists only text and images in tree
        // order; for example, "B title 16,8" is start padding 16 and top padding 8.
        when (it) {
            is TextView -> "${it.text} ${it.paddingStart},${it.paddingTop}"
            is ImageView -> "image ${it.width} ${it.paddingStart},${it.paddingTop}"
            else -> null
        }
    }

    /**
     * first throws NoSuchElementException when no TextView has exactly this text.
     */
    private fun tap(atom: AtomFragment, text: String) = views(atom.requireView()).first { (it as? TextView)?.text == text }.performClick()

    /**
     * single fails unless exactly one PlayerView is in the tree; player can be null, so callers
     * use ?..
     */
    private fun player(atom: AtomFragment) = views(atom.requireView()).filterIsInstance<PlayerView>().single().player

    @Test
    fun aFailedStepOffersARetryThatLoadsTheScreen() {
        val server = AppServer.shared()
        // With this answer a step of the load fails and a Retry button appears; the blocks list is
        // empty.
        server.answer("/api/tab/atom/7", "{\"title\": \"Blocks\", \"propertyId\": \"missing\", \"blocks\": []}")
        try {
            val atom = openTab(6, AtomFragment::class.java)
            val window = atom.requireActivity().window.decorView
            // Retry is searched for in the whole window, not in the fragment's view.
            waitFor { "Retry" in texts(window) }
            // The answer is forgotten before the tap, so the retry gets the server's normal atom
            // screen.
            server.forget()
            views(window).first { (it as? TextView)?.text == "Retry" }.performClick()
            waitFor { "Image at the end" in texts(atom.requireView()) }
        } finally {
            // The answer is forgotten again in finally, so a failed assertion does not leave it
            // for later tests.
            server.forget()
        }
    }

    @Test
    fun verticalItemsShowTheirImagesAndTextsWithTheirMargins() {
        val atom = open()
        assertEquals("Blocks", atom.requireActivity().title.toString())
        // Blocks 2 to 5 each use one padding for every view they hold, for example 16,8 in block 2
        // and 24,6 in block 5, and every image in them is 320 wide.
        assertEquals(listOf("image 320 16,8", "B title 16,8", "B text 16,8"), shape(block(atom, 2)))
        assertEquals(listOf("image 320 12,4", "C title 12,4", "C text 12,4", "C note 12,4"), shape(block(atom, 3)))
        assertEquals(listOf("D title 8,2", "D text 8,2", "image 320 8,2"), shape(block(atom, 4)))
        assertEquals(listOf("E title 24,6", "E text 24,6", "E note 24,6", "image 320 24,6"), shape(block(atom, 5)))
        // The first text of block 2, its title, has a textSize of 18 px.
        assertEquals(18f, views(block(atom, 2)).filterIsInstance<TextView>().first().textSize)
    }

    @Test
    fun horizontalItemsPlaceTheirImageAtTheStartOrTheEndBeforeTheIndicator() {
        val atom = open()
        // Block 6 puts its 128-wide image before its text, and block 7 puts its 96-wide image
        // after. The 24-wide image that ends each block is the indicator; its top padding is 0 in
        // block 6 and 8 in block 7.
        assertEquals(listOf("image 128 8,8", "Image at the start 8,8", "image 24 8,0"), shape(block(atom, 6)))
        assertEquals(listOf("Image at the end 8,8", "image 96 8,8", "image 24 8,8"), shape(block(atom, 7)))
    }

    @Test
    fun carouselButtonsTurnItsPagesEitherWayAndItsIndexFollows() {
        val atom = open()
        // Block 0 is the carousel, and its texts are the page title, the back button, the index
        // and the forward button.
        assertEquals(listOf("Spring sale", "<", "1 / 3", ">"), texts(block(atom, 0)))
        tap(atom, ">")
        waitFor { texts(block(atom, 0)) == listOf("New arrivals", "<", "2 / 3", ">") }
        // Two back taps from page 2 go past page 1 and wrap round to page 3.
        tap(atom, "<")
        tap(atom, "<")
        waitFor { texts(block(atom, 0)) == listOf("Our shops", "<", "3 / 3", ">") }
    }

    @Test
    fun carouselTurnsByItselfAfterItsDelayOnlyWhileItShows() {
        val atom = open()
        // The index still reads 1 / 3 after two seconds and turns only in the wait that follows,
        // so the carousel's delay is over two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("1 / 3", texts(block(atom, 0))[2])
        waitFor { texts(block(atom, 0))[2] == "2 / 3" }
        (atom.view as ScrollView).scrollTo(0, 10_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("2 / 3", texts(block(atom, 0))[2])
    }

    @Test
    fun videoPlaysWhileItShowsAndItsPlayerGoesBackToThePool() {
        val atom = open()
        waitFor { player(atom)?.isPlaying == true }
        val player = player(atom)!!
        (atom.view as ScrollView).scrollTo(0, 10_000)
        waitFor { !player.isPlaying }
        // The pool is read before leaving the tab, because the fragment's view goes away.
        val pool = atom.exoPlayerInstancePool
        val tabs = atom.requireActivity().findViewById<ViewGroup>(R.id.tabbar).getChildAt(0) as ViewGroup
        // Tapping tab 0 replaces the atom tab, and the wait below holds until the atom fragment's
        // view is gone.
        tabs.getChildAt(0).performClick()
        waitFor { atom.view == null }
        shadowOf(Looper.getMainLooper()).idle()
        // retain for the video's URL returns the same player object used before, which shows it
        // was handed back to the pool.
        assertSame(player, pool.retain(MediaItem.fromUri("https://example.invalid/v.m3u8")))
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun aPauseAndResumeKeepTheScrollAndThePlayingVideo() {
        val atom = open()
        val scroll = atom.view as ScrollView
        // Scrolls so that block 1 starts at the top of the visible area; the last check compares
        // scrollY with this position.
        scroll.scrollTo(0, block(atom, 1).top)
        waitFor { player(atom)?.isPlaying == true }
        // The controller is the main screen that openTab started; stopping it pauses the video,
        // and a second passes before the restart.
        MainScreenTabs.controller.pause().stop()
        waitFor { player(atom)?.isPlaying == false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        MainScreenTabs.controller.restart().start().resume()
        waitFor { player(atom)?.isPlaying == true }
        assertEquals(block(atom, 1).top, scroll.scrollY)
    }
}
