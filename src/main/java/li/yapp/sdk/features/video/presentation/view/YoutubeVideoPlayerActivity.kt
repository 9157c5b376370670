package li.yapp.sdk.features.video.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/**
 * The app's player screen of one YouTube video. YouTube's player is not available here: a plain
 * dark view that names the video stands in for it.
 */
class YoutubeVideoPlayerActivity : FragmentActivity() {

    companion object {
        const val EXTRA_VIDEO_ID = "VIDEO_ID"

        /**
         * Sends videoId as the EXTRA_VIDEO_ID extra, which the videoId property reads back.
         */
        fun startYoutubeVideoPlayerActivity(activity: Activity, videoId: String) {
            activity.startActivity(Intent(activity, YoutubeVideoPlayerActivity::class.java).putExtra(EXTRA_VIDEO_ID, videoId))
        }
    }

    /** The video this screen plays. */
    val videoId: String
        get() = intent.getStringExtra(EXTRA_VIDEO_ID).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is both title and text; a start without the extra shows empty ones, as videoId
        // falls back to an empty string.
        title = videoId
        setContentView(TextView(this).apply {
            text = videoId
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
        })
    }
}
