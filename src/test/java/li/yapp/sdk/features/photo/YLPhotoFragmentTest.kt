/*
 * Opens the photo tab through MainScreenTabs against the shared AppServer, waits for asynchronous
 * loads with waitFor, and reads visible texts with the redirect test's helper. The first test taps
 * a cell, then checks the detail fragment, the request for the tapped photo's id and the back
 * navigation. The second test swaps in an answer with a local image and restores the server in a
 * finally block.
 */
package li.yapp.sdk.features.photo

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.MainScreenTabs
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.redirect.YLRedirectFragmentTest.Companion.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class YLPhotoFragmentTest {

    @Test
    fun albumListsItsPhotosAndATapOpensTheDetailWithTheAlbum() {
        val album = MainScreenTabs.openTab(0, YLPhotoFragment::class.java)
        val list = album.requireView() as RecyclerView
        // The default album answer has three photos, so three cells mean the list has loaded.
        MainScreenTabs.waitFor { list.childCount == 3 }
        assertEquals(listOf("Beach", "Harbour", "Lighthouse"), texts(list))
        // The tracking post goes to "/" and names the album; the body is cloned so reading it
        // leaves the recorded request readable for later checks.
        MainScreenTabs.waitFor { AppServer.shared().last("/")?.body?.clone()?.readUtf8()?.contains("Summer album") == true }

        list.getChildAt(1).performClick()
        var detail: YLPhotoDetailFragment? = null
        MainScreenTabs.waitFor {
            // The detail is looked up in the album's parent's child fragment manager, because it
            // is added there and not inside the album.
            detail = album.parentFragment!!.childFragmentManager.fragments.filterIsInstance<YLPhotoDetailFragment>().firstOrNull()
            // its title, not only the passed-on list, shows the tapped photo
            detail?.view != null && texts(detail!!.requireView()).count { it == "Harbour" } == 2
        }
        // The album's photos are passed on below the tapped one.
        assertTrue(texts(detail!!.requireView()).containsAll(listOf("Beach", "Lighthouse")))
        // The second cell, index 1, is expected to request id p2.
        assertEquals("p2", AppServer.shared().last("/api/tab/photo/1")!!.requestUrl!!.queryParameter("id"))

        // Back shows the album again; on the album, back leaves the main screen.
        val main = album.requireActivity()
        main.onBackPressedDispatcher.onBackPressed()
        // After the first back, the wait holds until the same album instance is back in
        // content_fragment with its view created again.
        MainScreenTabs.waitFor { album.parentFragment!!.childFragmentManager.findFragmentById(R.id.content_fragment) === album && album.view != null }
        main.onBackPressedDispatcher.onBackPressed()
        // With the album showing, a second back finishes the main activity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun aCellShowsItsLocalImage() {
        // The same photo appears twice, so two cells are expected; its image URL points at
        // MainScreenTabs' local image.
        val photo = """{"id":"p1","title":"Beach","imageUrl":"${MainScreenTabs.localImage()}","link":{"href":"/api/tab/photo/1?id=p1"}}"""
        AppServer.shared().answer("/api/tab/photo/1", """{"id":"1","title":"A","photos":[$photo,$photo]}""")
        try {
            val list = MainScreenTabs.openTab(0, YLPhotoFragment::class.java).requireView() as RecyclerView
            MainScreenTabs.waitFor { list.childCount == 2 }
            val image = list.getChildAt(0).findViewById<ImageView>(R.id.photo_image)
            MainScreenTabs.waitFor { image.drawable != null }
        } finally {
            // Runs even if a wait fails, so this answer does not carry over to other tests on the
            // shared server.
            AppServer.shared().forget()
        }
    }
}
