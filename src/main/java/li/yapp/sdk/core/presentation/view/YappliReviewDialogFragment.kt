/*
 * Shows a bottom-sheet review dialog whose view model depends on the trigger type that opened it.
 * newInstance stores that type in the fragment arguments. The viewModels factory reads it back
 * when the view model is first used and passes it to the injected assisted factory. Once the view
 * exists, the layout binding gets the view model, and its observation starts in a coroutine tied
 * to the view lifecycle.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.databinding.FragmentYappliReviewDialogBinding

@AndroidEntryPoint
class YappliReviewDialogFragment : Hilt_YappliReviewDialogFragment() {

    companion object {
        fun newInstance(usedTriggerType: ReviewTrigger): YappliReviewDialogFragment {
            return YappliReviewDialogFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key the viewModels block reads; putSerializable
                    // requires the type value to be Serializable.
                    putSerializable("usedTriggerTypeName", usedTriggerType.type)
                }
            }
        }
    }

    @Inject
    lateinit var assistedFactory: YappliReviewDialogViewModel.ViewModelAssistedFactory
    private val viewModel: YappliReviewDialogViewModel by viewModels {
        // A missing argument or a value of another type falls back to NOTHING.
        val type = arguments?.getSerializable("usedTriggerTypeName").let { it as? ReviewTrigger.Type } ?: ReviewTrigger.Type.NOTHING
        YappliReviewDialogViewModel.provideFactory(this, assistedFactory, type)
    }

    /**
     * Set in onCreateView; every later use goes through a safe call.
     */
    private var binding: FragmentYappliReviewDialogBinding? = null

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentYappliReviewDialogBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Giving the binding the view lifecycle owner lets LiveData expressions in the layout
        // update while the view is alive.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        binding?.isSent = false

        // The app name string is inserted into both the title and the thanks text format strings.
        binding?.titleText?.text = getString(R.string.review_title, getString(R.string.app_name))
        binding?.thanksDescriptionText?.text =
            getString(R.string.review_thanks_description, getString(R.string.app_name))

        // The coroutine is cancelled when the view is destroyed; the fragment itself is passed to
        // observeViewModel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.observeViewModel(this@YappliReviewDialogFragment)
        }
    }
}
