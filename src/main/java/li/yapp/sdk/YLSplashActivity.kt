/*
 * Decides where the app goes at launch. onResume gathers an activation code and sku from the
 * launch intent's extras, then from a VIEW link's query, then from stored or built-in values, and
 * saves the sku. With no code, a preview build opens an activation screen, and an OK result from
 * it leads on to the auth screen. With a code, it either builds a Retrofit service and repository
 * to run a device-id request off the main thread, or sends the uuid and runs splashCoroutine.
 * activationCenterDidFinishActivating then sends the user to welcome, main or auth.
 */
package li.yapp.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.CallbackDispatcher
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.YLBigBangRepository
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.auth.AuthenticationManager
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.misc.YLAmostyleUtil
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.support.YLMarketingCloud
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * アプリ起動時に表示される画面
 */
@AndroidEntryPoint
class YLSplashActivity : Hilt_YLSplashActivity() {

    companion object {

        /**
         * Kotlin's simpleName is nullable because anonymous and local classes have none, so the
         * elvis keeps this a non-null String.
         */
        val simpleName: String = YLSplashActivity::class.simpleName ?: ""

        /**
         * A new Moshi and Retrofit instance is built on each call. The base URL keeps only the
         * scheme and host of YLAPIUtil.endpoint, so any port or path in that endpoint is dropped.
         */
        private fun getYappliService(context: Context): YLService {
            val endpoint = YLAPIUtil.endpoint(context)
            val moshi = Moshi.Builder()
                .apply {
                    // KotlinJsonAdapterFactory lets Moshi map Kotlin classes by reflection, with
                    // no generated adapters.
                    add(KotlinJsonAdapterFactory())
                }
                .build()
            val retrofit = Retrofit.Builder()
                .apply {
                    baseUrl("${endpoint.scheme}://${endpoint.host}/")
                    addConverterFactory(MoshiConverterFactory.create(moshi))
                    // This adapter lets YLService methods return RxJava 2 types, which is what the
                    // subscribe call in onResume relies on.
                    addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                }
                .build()
            return retrofit.create(YLService::class.java)
        }

        /**
         * Copies the notification identifier, the referer extra and the data URI onto the
         * main-screen intent. clearActivityStack adds CLEAR_TASK and NEW_TASK so that main becomes
         * the only activity in a fresh task. Deep-link extras are merged last, so a key they share
         * with the copied extras overwrites it.
         */
        fun createMainActivityIntent(context:Context, currentIntent:Intent, clearActivityStack:Boolean): Intent {
            val intent = Intent(context, YLMainActivity::class.java).apply {
                putExtra("notificationIdentifier", currentIntent.getStringExtra("notificationIdentifier"))
                putExtra("INTENT_REFERER", currentIntent.getStringExtra("INTENT_REFERER"))
                data = currentIntent.data
                if(clearActivityStack) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            YLMarketingCloud.getDeepLink(currentIntent)?.let {
                intent.putExtras(it)
            }
            return intent
        }
    }

    /**
     * Hilt fills these fields in during super.onCreate, so nothing may read them before that call.
     */
    @Inject lateinit var activationCodeManager : ActivationManager
    @Inject lateinit var authenticationManager : AuthenticationManager
    @Inject lateinit var okHttpClient: OkHttpClient
    @Inject lateinit var requestCacheObservable : RequestCacheObservable
    @Inject lateinit var welcomeUseCase : WelcomeUseCase

    /**
     * Result launchers must be registered while the activity is being constructed, so they are
     * fields. Only RESULT_OK from the activation screen moves on to authentication; any other
     * result leaves the splash screen showing.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = Intent(this, YLAuthActivity::class.java)
                authenticationLauncher.launch(intent)
            }
        }

    // closes the splash screen when authentication was cancelled
    private val authenticationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(5, this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content view is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // In preview builds the progress bar is hidden.
        if (BaseApplication.isPreview(this)) {
            val bar = findViewById<ProgressBar>(R.id.progress_bar)
            bar.visibility = View.GONE
        }
    }

    /**
     * This logic runs in onResume, not onCreate, so it runs again each time the activity comes
     * back to the foreground, for example after the activation screen closes.
     */
    override fun onResume() {
        super.onResume()
        val intent = intent
        val ylDefaultManager = YLDefaultManager.getInstance(this)

        activationCodeManager.checkChangeLocale()

        // An empty extra counts as absent, so the fallbacks below can still apply.
        var activationCode = intent.getStringExtra("code")?.takeIf {
            it.isNotEmpty()
        }
        var sku = intent.getStringExtra("sku")?.takeIf {
            it.isNotEmpty()
        }

        // The link is read only for VIEW intents that have no code extra. The isHierarchical check
        // matters because getQueryParameter throws on opaque URIs. A sku from the extras takes
        // precedence over the link's sku.
        if (null == activationCode && Intent.ACTION_VIEW == intent.action) {
            intent.data?.let { uri ->
                if (uri.isHierarchical) {
                    activationCode = uri.getQueryParameter("code")
                    val uriSku = uri.getQueryParameter("sku")
                    if (sku.isNullOrEmpty() && !uriSku.isNullOrEmpty()) {
                        sku = uriSku
                    }
                    // When host config is enabled, every hierarchical link writes the stored host,
                    // even a link without a host parameter.
                    if (resources.getBoolean(R.bool.enableHostConfig)) {
                        val host = uri.getQueryParameter("host")
                        if (!host.isNullOrEmpty()) {
                            YLAPIUtil.setHostToSharedPreferences(applicationContext, host)
                        } else {
                            YLAPIUtil.setHostToSharedPreferences(applicationContext, "")
                        }
                    }
                }
            }
        }

        // Lookup order for the code is extra, then link, then activationCodeManager. For the sku
        // it is extra, then link, then the stored sku in preview or R.string.sku otherwise.
        // Example: a non-preview link with ?code=abc and no sku gives code abc and the resource
        // sku.
        if (activationCode.isNullOrEmpty()) activationCode = activationCodeManager.activationCode
        if (sku.isNullOrEmpty()) sku = if (BaseApplication.isPreview(this)) ylDefaultManager.sku else getString(R.string.sku)
        ylDefaultManager.sku = sku ?: ""

        if (null == activationCode || activationCode!!.isEmpty()) {
            if (BaseApplication.isPreview(this)) {
                try {
                    // The activation screen is loaded by name, so this module has no compile-time
                    // reference to it. If the class is absent, a toast is shown instead.
                    val clazz = Class.forName("li.yapp.preview.view.activity.YLActivationActivity")
                    val i = Intent(this, clazz)
                    i.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    activityResultLauncher.launch(i)
                } catch (e: ClassNotFoundException) {
                    // can't start activation activity
                    Toast.makeText(this, getString(R.string.splash_message_preview_login_error), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            // Both data sources share ylDefaultManager, the same instance whose sku was just
            // written above.
            if (YLBigBangRepository.needBigBang(this, sku)) {
                YLSplashActivity.getYappliService(this).also {service ->
                    YLBigBangLocalDataSource(ylDefaultManager).also { dataSourceLocal ->
                        YLBigBangRemoteDataSource(service, ylDefaultManager).also { dataSourceRemote ->
                            val bigBangRepository = YLBigBangRepository(application, dataSourceLocal, dataSourceRemote)

                            // The headers are read after the sku is saved, so X-SKU carries the
                            // sku resolved above.
                            val headerMap = mapOf("X-UUID" to ylDefaultManager.getUUID(false), "X-UDID" to ylDefaultManager.udid, "X-SKU" to ylDefaultManager.sku)
                            // The request runs on the io scheduler and its callbacks run on the
                            // main thread. The success handler receives the resolved activation
                            // code.
                            requestApplicationDeviceId(activationCodeManager, bigBangRepository, headerMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                splashOnSuccess(this, activationCode ?: ""),
                                splashOnError(this))
                        }
                    }
                }
            } else {
                YLAmostyleUtil.sendUuid(this)
                // lifecycleScope cancels splashCoroutine if the activity is destroyed.
                lifecycleScope.launch {
                    splashCoroutine(this@YLSplashActivity, activationCode ?: "")
                }
            }
        }
    }

    /**
     * Routes to the next screen. Welcome and main finish the splash screen. When signed out, the
     * splash stays under the auth screen, whose result goes to CallbackDispatcher. The fade
     * transition is applied in all three branches.
     */
    internal fun activationCenterDidFinishActivating() {
        lifecycleScope.launch {

            // スプラッシュ画面の次の画面に遷移

            // ウェルカムが設定されているか
            val hasWelcome = welcomeUseCase.hasWelcome()

            // The launch intent is captured here because the local vals named intent below shadow
            // the property.
            val startIntent = intent

            authenticationManager.isSignedIn { isSignedIn ->

                if (isSignedIn) {
                    if (hasWelcome) {
                        // ウェルカム画面を開く
                        YLWelcomeActivity.createStartIntent(this@YLSplashActivity, emptyList(), welcomeUseCase.doSkipLoadedLinksOnStartup(), false).let { nextIntent ->
                            nextIntent.putExtra("notificationIdentifier", startIntent.getStringExtra("notificationIdentifier"))
                            // The welcome intent gets the notification identifier, data and
                            // deep-link extras. Unlike createMainActivityIntent, it does not get
                            // INTENT_REFERER.
                            nextIntent.data = startIntent.data
                            YLMarketingCloud.getDeepLink(startIntent)?.let {
                                nextIntent.putExtras(it)
                            }
                            startActivity(nextIntent)
                            finish()
                        }
                    } else {
                        // メイン画面を開く
                        val intent = YLSplashActivity.createMainActivityIntent(this@YLSplashActivity, startIntent, !isTaskRoot)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // The splash screen is not finished here, so it stays behind the auth screen.
                    val intent = Intent(this@YLSplashActivity, YLAuthActivity::class.java)
                    authenticationLauncher.launch(intent)
                }
                // フェードインフェードアウトさせる
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
