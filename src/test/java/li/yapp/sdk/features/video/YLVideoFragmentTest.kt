/*
 * Drives the video tab, index 4, against the shared server. Before each test a bare Binder is
 * registered for the music service, so the main screen's bind to stop music succeeds; after each
 * test the server's answers are cleared. The list helpers index the RecyclerView's children, with
 * the header at 0 and the videos after it. trackings counts analytics posts to "/" that contain a
 * name, and the tests compare counts taken before and after an action because the shared server
 * keeps requests from earlier tests.
 */
package li.yapp.sdk.features.video

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.MainScreenTabs
import li.yapp.sdk.features.MainScreenTabs.openTab
import li.yapp.sdk.features.MainScreenTabs.waitFor
import li.yapp.sdk.features.music.YLMusicService
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AppServer

/** The video tab of the main screen against the local server. */
@RunWith(RobolectricTestRunner::class)
class YLVideoFragmentTest {
    private val server = AppServer.shared()
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val path = "/api/tab/video/5"

    /** The music service answers the main screen's stop with a bare binder. */
    @Before
    fun bindMusic() = app.setComponentNameAndServiceForBindService(ComponentName(RuntimeEnvironment.getApplication(), YLMusicService::class.java), Binder())

    @After
    fun forgetAnswers() = server.forget()

    private fun open(): YLVideoFragment {
        val videos = openTab(4, YLVideoFragment::class.java)
        // Four children are the header plus three videos.
        waitFor { list(videos).childCount == 4 }
        return videos
    }

    private fun list(videos: YLVideoFragment) = videos.requireView() as RecyclerView
    private fun header(videos: YLVideoFragment) = list(videos).getChildAt(0)
    private fun cell(videos: YLVideoFragment, i: Int) = list(videos).getChildAt(i + 1)
    /**
     * Only timeline cells have an icon view; a missing first cell also counts as not timeline.
     */
    private fun isTimeline(videos: YLVideoFragment) = cell(videos, 0)?.findViewById<View>(R.id.icon) != null
    /**
     * The body is cloned so counting does not use up the recorded request bodies.
     */
    private fun trackings(name: String) = server.requests.count { it.path == "/" && it.body.clone().readUtf8().contains(name) }

    /** Whether a text shows anywhere in the screen, a snackbar's included. */
    private fun shows(view: View, text: String): Boolean = (view as? TextView)?.text?.toString() == text ||
        (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    @Test
    fun listShowsAndStyleButtonAndHeaderTabsSwitchItsStyle() {
        // Baseline taken before opening, so the wait below sees the screen-view post this open
        // sends.
        val windows = trackings("VideoWindow/5")
        val videos = open()
        val header = header(videos)
        assertEquals("3 videos", header.findViewById<TextView>(R.id.label).text.toString())
        assertEquals(listOf("Opening", "Backstage", "Coming soon"), (0..2).map { cell(videos, it).findViewById<TextView>(R.id.text).text.toString() })
        assertTrue(!isTimeline(videos))
        waitFor { trackings("VideoWindow/5") > windows }

        // The header button toggles the style each time: list to timeline, then back to list.
        header.findViewById<View>(R.id.btn).performClick()
        waitFor { isTimeline(videos) }
        header.findViewById<View>(R.id.btn).performClick()
        waitFor { !isTimeline(videos) }

        // A timeline style with a tab header and one video, so the list shrinks to two children.
        server.answer(path, """{"id": "5", "title": "Videos", "style": "timeline", "header": {"visible": true, "type": "tab"},
            "videos": [{"id": "v1", "title": "Opening", "imageUrl": "${MainScreenTabs.localImage()}", "link": {"href": ""}}]}""")
        videos.reloadData()
        waitFor { header.findViewById<View>(R.id.video_tab_segment).visibility == View.VISIBLE && list(videos).childCount == 2 }
        // With the tab header, the video count row is hidden, and the second tab button marks the
        // timeline style.
        assertEquals(View.GONE, header.findViewById<View>(R.id.video_tab_counts).visibility)
        assertTrue(isTimeline(videos) && header.findViewById<View>(R.id.content_tab_button2).isSelected)
        // The thumbnail loads through the app's image loader.
        waitFor { cell(videos, 0).findViewById<ImageView>(R.id.icon).drawable != null }
        // The first tab button switches back to the list style.
        header.findViewById<View>(R.id.content_tab_button1).performClick()
        waitFor { !isTimeline(videos) }
    }

    @Test
    fun youtubeLinkStopsMusicThenOpensThePlayerOrTheYoutubeAppAsThePlayTypeSays() {
        val videos = open()
        val plays = trackings("VideoPlay/v1")
        cell(videos, 0).performClick()
        // Music is stopped through the bound service before the player starts, so the test waits
        // for the connection before reading the started activity.
        waitFor { app.boundServiceConnections.isNotEmpty() }
        val player = app.nextStartedActivity
        assertEquals(YoutubeVideoPlayerActivity::class.java.name, player.component!!.className)
        // The player gets the video id, abc123, taken from the cell's link.
        assertEquals("abc123", player.getStringExtra(YoutubeVideoPlayerActivity.EXTRA_VIDEO_ID))
        waitFor { trackings("VideoPlay/v1") == plays + 1 }

        // The youtube_app play type turns the embed link into a vnd.youtube: URI for the YouTube
        // app.
        server.answer(path, """{"style": "list", "youtubePlayType": "youtube_app",
            "videos": [{"id": "v1", "title": "Opening", "link": {"href": "https://m.youtube.com/embed/abc123"}}]}""")
        videos.reloadData()
        waitFor { list(videos).childCount == 2 }
        cell(videos, 0).performClick()
        assertEquals("vnd.youtube:abc123", app.nextStartedActivity.dataString)

        // Without the YouTube app the tap starts nothing, and still tracks the play.
        app.checkActivities(true)
        cell(videos, 0).performClick()
        assertNull(app.nextStartedActivity)
        // Three taps in this test, so three plays are tracked even though the last started
        // nothing.
        waitFor { trackings("VideoPlay/v1") == plays + 3 }
    }

    @Test
    fun otherLinkPlaysThroughPlayMovieWhoseErrorShowsAndNoLinkDoesNothing() {
        val videos = open()
        cell(videos, 1).performClick()
        val movie = app.nextStartedActivity
        // A non-YouTube link opens with ACTION_VIEW on the mp4 URL.
        assertEquals(Intent.ACTION_VIEW, movie.action)
        assertEquals("https://example.invalid/backstage.mp4", movie.dataString)

        // The third video has no link, so tapping it starts nothing.
        cell(videos, 2).performClick()
        assertNull(app.nextStartedActivity)

        app.checkActivities(true)
        // With activity checks on, no app resolves the mp4 intent, and the error is shown instead.
        cell(videos, 1).performClick()
        waitFor { shows(videos.requireActivity().window.decorView, "No app can play this video.") }
    }

    @Test
    fun failedLoadShowsTheReloadSnackbar() {
        // A body that is not JSON makes the load fail.
        server.answer(path, "not a list")
        val videos = openTab(4, YLVideoFragment::class.java)
        waitFor { shows(videos.requireActivity().window.decorView, "The data could not be loaded.") }
    }
}
