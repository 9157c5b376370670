/*
 * Hosts the barcode reader screen and starts scanning only after three checks pass: Google Play
 * services is available, the on-demand barcode scanning module is installed, and camera permission
 * is granted. newInstance packs the formats, history flag and completion string into the arguments
 * Bundle, and lazy properties read them back for the Compose screen and the history navigation.
 * onViewCreated runs the checks in order inside a coroutine tied to the view lifecycle. Only when
 * all of them succeed does it call barcodeReaderReady on the shared view model. The module check
 * brackets its install wait with settingDownloadStart and settingDownloadEnd so the screen can
 * show the download.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.mlkit.vision.barcode.BarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.view.dialog.PermissionDialogManager
import li.yapp.sdk.core.presentation.view.dialog.YLMessageDialog
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreen
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

/**
 * The generated Hilt base class injects permissionManager when the fragment attaches, so it is set
 * before onViewCreated uses it.
 */
@AndroidEntryPoint
internal class YLBarcodeReaderFragment : Hilt_YLBarcodeReaderFragment() {
    companion object {
        private val TAG = YLBarcodeReaderFragment::class.java.simpleName

        /**
         * インスタンス生成
         * @param barcodeFormats リーダーが読み取るバーコードのフォーマット
         * @param showHistory 履歴を表示するか否か
         * @param completion バーコード読み取り後の動作
         */
        fun newInstance(barcodeFormats: Int, showHistory : Boolean, completion: String) = YLBarcodeReaderFragment().apply {
            // These keys must match the ones the lazy properties read. A mismatched key quietly
            // falls back to those properties' defaults.
            arguments = Bundle().apply {
                putInt("EX_BARCODE_FORMATS", barcodeFormats)
                putBoolean("EX_HISTORY", showHistory)
                putString("EX_BARCODE_COMPLETION", completion)
            }
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, and the Compose screen receives the
     * same instance.
     */
    private val viewModel: YLBarcodeReaderViewModel by viewModels()

    // PermissionManager
    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Only the camera is requested, and checkPermission needs every listed permission granted.
     */
    private val permissions = listOf(
        PermissionManager.Permission.CAMERA
    )

    // バンドルからバーコードフォーマットの指定を取得
    private val barcodeFormats by lazy{ arguments?.getInt("EX_BARCODE_FORMATS") ?: 256 }
    // バンドルからバーコード読み取り後の動作を取得
    private val completion by lazy{ arguments?.getString("EX_BARCODE_COMPLETION", "") ?: "" }
    /**
     * Each of these three values is read once on first access and then cached. barcodeFormats
     * falls back to 256 only when arguments is null; a Bundle without the key yields 0 from
     * getInt.
     */
    private val showsHistory by lazy{ arguments?.getBoolean("EX_HISTORY", false) == true}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back lambda goes through the activity's back dispatcher, so any registered back
        // callbacks run before the default back handling.
        return ComposeView(requireContext()).apply {
            setContent {
                BarcodeReaderScreen(
                    barcodeFormats,
                    showsHistory,
                    { navigateToBarcodeReaderHistory() },
                    { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so tracking is sent again after returning from the history screen
        // or the settings page.
        AnalyticsManager.sendScreenTrackingForCodeReader(activity as Activity)
    }

    // --------------------------------------------------
    // ViewModel
    // --------------------------------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because the scope is tied to the view, destroying the view cancels a pending install
        // wait or permission request. Play services and the module are checked first, so
        // permission is never requested when they fail.
        viewLifecycleOwner.lifecycleScope.launch {
            // Google Play Service のモジュールインストールを確認
            if (!checkGooglePlayServiceModule()) {
                return@launch
            }

            if (checkPermission()) {
                // If either check fails, barcodeReaderReady is not called and the reader stays not
                // ready.
                viewModel.barcodeReaderReady()
            }
        }
    }

    // 読み取り履歴画面へ遷移
    private fun navigateToBarcodeReaderHistory() {
        // replace destroys this fragment's view, and popping the back stack recreates it. That
        // runs onViewCreated and all of its checks again.
        parentFragmentManager.commit {
            replace(R.id.content_fragment, YLBarcodeReaderHistoryFragment.newInstance(completion))
            setTransition(FragmentTransaction.TRANSIT_NONE)
            addToBackStack(null)
        }
    }

    // --------------------------------------------------
    // Google Play Service モジュールインストール
    // --------------------------------------------------

    /** Google Play Service　のインストール確認
     * @return true 読み取り処理に進むことが出来る
     */
    private suspend fun checkGooglePlayServiceModule(): Boolean {
        // A detached fragment returns false without showing any dialog.
        val context = context ?: return false

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)

        // Googleプレイサービスが利用不可能な場合に問題解決のダイアログを開く
        if (resultCode != ConnectionResult.SUCCESS) {
            // getErrorDialog can return null for a result the user cannot resolve; nothing is
            // shown then, but the method still returns false.
            val errorDialog = googleApiAvailability.getErrorDialog(requireActivity(), resultCode, 9001)
            errorDialog?.show()

            return false
        }

        // If the view is destroyed during the install wait, the cancellation propagates and
        // settingDownloadEnd is never reached.
        viewModel.settingDownloadStart()
        val activity = requireActivity()
        // The scanning client is passed as the OptionalModuleApi, so the install request covers
        // the module that scanner needs.
        val scanner = BarcodeScanning.getClient()

        // モジュールのダウンロードを確認
        val installed = installModuleIfNeeded(activity, scanner)

        viewModel.settingDownloadEnd()

        // モジュールが利用できない場合はエラーダイアログを表示
        if (!installed) {
            val dialog = YLMessageDialog.newInstance(
                null,
                getString(R.string.barcode_reader_launch_error),
                getString(android.R.string.ok)
            )
            dialog.setPositiveClickListener { dialog.dismiss() }
            // The dialog lives in the child fragment manager, so it is removed together with this
            // fragment.
            dialog.show(childFragmentManager, TAG)
        }

        return installed
    }

    /** モジュールのインストールを確認
     *
     *  未インストールならインストールを開始し、完了を待つ
     *  @return true モジュールが利用可能な場合
     */
    private suspend fun installModuleIfNeeded(activity: Activity, api: OptionalModuleApi): Boolean {
        var installStatusListener: InstallStatusListener? = null
        var moduleInstallClient: ModuleInstallClient? = null

        // Suspends until exactly one path resumes: the install success callback when modules are
        // already present, the failure callback, or the listener on a terminal install state. A
        // second resume on the same continuation throws IllegalStateException. Destroying the view
        // cancels the wait, and a later resume is ignored.
        val moduleInstallResult = suspendCancellableCoroutine { continuation ->

            // 状態変化を監視するリスナー
            val listener = object : InstallStatusListener {
                // Progress states are ignored. STATE_UNKNOWN, STATE_CANCELED and STATE_FAILED all
                // resume with false, and only STATE_COMPLETED resumes with true.
                override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
                    val state = update.installState
                    when (state) {
                        ModuleInstallStatusUpdate.InstallState.STATE_UNKNOWN,
                        ModuleInstallStatusUpdate.InstallState.STATE_CANCELED,
                        ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED,
                        ModuleInstallStatusUpdate.InstallState.STATE_FAILED -> {
                            val success = state == ModuleInstallStatusUpdate.InstallState.STATE_COMPLETED
                            continuation.resume(success)
                        }
                    }
                }
            }
            installStatusListener = listener

            val request = ModuleInstallRequest.newBuilder()
                .addApi(api)
                .setListener(listener)
                .build()

            val client = ModuleInstall.getClient(activity)
            // A cancelled wait unregisters its listener, as the end of a finished one does below.
            continuation.invokeOnCancellation { client.unregisterListener(listener) }

            // インストール済みならそのまま再開、失敗時は false で再開
            client.installModules(request)
                .addOnSuccessListener { response ->
                    if (response.areModulesAlreadyInstalled()) {
                        // When the modules still need downloading, the success callback does
                        // nothing and the listener resumes the wait later.
                        continuation.resume(true)
                    }
                }
                .addOnFailureListener {
                    continuation.resume(false)
                }

            // The client is kept outside the lambda so the listener can be unregistered once the
            // wait returns. After a cancellation that cleanup is skipped, and the
            // invokeOnCancellation handler unregisters the listener instead.
            moduleInstallClient = client
        }

        // リスナはモジュールインストール終了時の動作をはしするときにもう不要になるのでここで削除
        installStatusListener?.let { moduleInstallClient?.unregisterListener(it) }

        // Unregistering before returning keeps later status updates away from a continuation that
        // has already resumed.
        return moduleInstallResult
    }

    // --------------------------------------------------
    // カメラへのアクセス権限の確認
    // --------------------------------------------------

    /** カメラへのアクセス権限の確認
     * @return true 権限を得られた場合
     */
    private suspend fun checkPermission(): Boolean {
        // The returned result reports whether every requested permission is granted, and that is
        // what this method returns.
        val permissionResult = permissionManager.requestPermissionsIfNeed(permissions)
        if (!permissionResult.allGranted) {
            // On denial with an attached activity, the dialog's action opens this app's details
            // page in system settings. It builds the address with the package scheme and the
            // activity's package name.
            activity?.let { activity ->
                PermissionDialogManager.showMessageDialog(
                    activity,
                    childFragmentManager,
                    null,
                    getString(R.string.not_found_storage_permission_codereader)
                ) {
                    activity.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                    )
                }
            }
        }
        // False is returned whether or not the dialog could be shown, which leaves the reader not
        // ready.
        return permissionResult.allGranted
    }
}
