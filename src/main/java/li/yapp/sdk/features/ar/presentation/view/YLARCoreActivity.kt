/*
 * Hosts either an OCR screen or an AR screen inside R.id.content and, when done, returns a
 * transition URL to whoever started it. On first creation, onCreate reads the required request
 * URL. A URL with a query string goes to the OCR fragment; otherwise the EX_CONTROLLER extra
 * chooses the AR snap fragment or the augmented-image fragment. A fragment that cannot be built is
 * reported to New Relic and replaced by a not-supported dialog, whose OK button calls
 * finishActivity with an empty URL. Immersive full-screen mode is reapplied whenever the window
 * regains focus.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import com.newrelic.agent.android.NewRelic
import dagger.hilt.android.AndroidEntryPoint
import java.security.InvalidParameterException
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.hideStatusBar
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog

@AndroidEntryPoint
class YLARCoreActivity : Hilt_YLARCoreActivity() {

    /**
     * Two of the fragments are looked up by these fully qualified names at runtime through
     * FragmentFactory. A name that does not resolve to a constructible Fragment makes
     * instantiation throw, and onCreate turns that into the not-supported dialog.
     */
    companion object {
        // fragment class
        const val CLASS_NAME_AR_SNAP_FRAGMENT = "li.yapp.ar.presentation.view.YLARSnapFragment"
        const val CLASS_NAME_OCR = "li.yapp.ocr.view.fragment.YLOCRFragment"

        // extras
        const val EX_CONTROLLER = "EX_CONTROLLER"
        /**
         * EX_REQUEST_URL is always required. EX_CONTROLLER is read only when the request URL has
         * no query string. EX_TRANSITION_URL is the key of the result this activity returns.
         */
        const val EX_REQUEST_URL = "EX_REQUEST_URL"
        const val EX_TRANSITION_URL = "EX_TRANSITION_URL"
    }

    /**
     * finish activity
     *
     * @param transitionUrl
     */
    fun finishActivity(transitionUrl: String) {
        // Returns RESULT_OK with the URL under EX_TRANSITION_URL. The not-supported dialog passes
        // an empty string, so the caller still sees RESULT_OK, with an empty URL rather than a
        // cancellation.
        val intent = Intent()
        intent.putExtras(
            Bundle().apply {
                putString(EX_TRANSITION_URL, transitionUrl)
            }
        )
        // The result must be set before finish() for it to be delivered to the caller.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * ダイアログ表示
     *
     */
    fun showNotSupportedDialog(isAR: Boolean) {
        // isAR picks the AR or the OCR wording of the not-supported message.
        val msg = getString(
            if (isAR) {
                R.string.arcore_message_not_support_ar
            } else {
                R.string.arcore_message_not_support_ocr
            }
        )
        // OK finishes the activity through finishActivity("") so that a result is still returned.
        // The tag is shared with the base fragment's error dialog.
        YLMessageDialog.newInstance(msg, getString(android.R.string.ok), "").apply {
            setPositiveClickListener {
                this@YLARCoreActivity.finishActivity("")
            }
        }.show(supportFragmentManager, YLARCoreBaseFragment.DIALOG_TAG_MESSAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arcore)

        // 全画面表示にする
        window.hideStatusBar()

        //最初のロードの場合のみ
        if (savedInstanceState == null) {
            // A missing request URL throws InvalidParameterException, which is not caught here, so
            // creation fails. This whole block is skipped after recreation, because the fragment
            // manager restores the fragment that was added earlier.
            val json = intent.getStringExtra(EX_REQUEST_URL) ?: throw InvalidParameterException()
            val queryString = Uri.parse(json).query //遷移先のURIパース

            // For example, a URL ending in "?mode=1" has the query "mode=1" and opens OCR, while a
            // URL with no "?" has a null query and goes to the AR branch.
            if (queryString != null) {
                // OCR遷移処理
                val fragment = try {
                    // instantiate throws if the class is absent or cannot be constructed. The
                    // catch records the exception together with the request URL and yields null,
                    // which then shows the OCR not-supported dialog.
                    FragmentFactory().instantiate(
                        this.classLoader,
                        CLASS_NAME_OCR
                    ).apply {
                        arguments = Bundle().apply {
                            putString(YLARCoreBaseFragment.BUNDLE_REQUEST_URL, json)
                        }
                    }
                } catch (t: Exception) {
                    NewRelic.recordHandledException(
                        t,
                        mapOf("errorNo" to "202311-115", "data" to json)
                    )
                    null
                }

                if (null == fragment) {
                    // OCR画面を生成できない場合、非対応ダイアログ表示
                    showNotSupportedDialog(false)
                } else {
                    // OCR遷移
                    supportFragmentManager.commit {
                        // The OCR path uses replace and the AR path uses add. Both target the same
                        // container, and on first creation it holds no fragment.
                        replace(R.id.content, fragment)
                    }
                }
            } else {
                val controller =
                    intent.getStringExtra(EX_CONTROLLER) ?: throw InvalidParameterException()
                // Only the exact, case-sensitive value "arsnap" selects the snap fragment. Any
                // other value uses the augmented-image fragment, which is built directly, so only
                // the snap branch can yield null.
                val fragment = when (controller) {
                    "arsnap" -> {
                        try {
                            FragmentFactory().instantiate(
                                this.classLoader,
                                CLASS_NAME_AR_SNAP_FRAGMENT
                            ).apply {
                                arguments = Bundle().apply {
                                    putString(YLARCoreBaseFragment.BUNDLE_REQUEST_URL, json)
                                }
                            }
                        } catch (t: Exception) {
                            NewRelic.recordHandledException(
                                t,
                                mapOf("errorNo" to "202311-116", "data" to json)
                            )
                            null
                        }
                    }
                    else -> YLARCoreAugmentedImageFragment.newInstance(json)
                }
                if (null == fragment) {
                    // AR画面を生成できない場合、非対応ダイアログ表示
                    showNotSupportedDialog(true)
                } else {
                    // AR遷移
                    supportFragmentManager.commit {
                        add(R.id.content, fragment!!)
                    }
                }
            }
        }
    }

    // フルスクリーン維持
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // These flags hide the navigation bar while keeping the layout stable. They are
            // reapplied on every focus gain, and the screen is kept on while the activity is
            // shown.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
