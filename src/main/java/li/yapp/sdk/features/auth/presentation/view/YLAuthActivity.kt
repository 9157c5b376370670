package li.yapp.sdk.features.auth.presentation.view

import androidx.fragment.app.FragmentActivity

/** The sign-in screen of apps that are only for signed-in users; cancelling it closes the start. */
class YLAuthActivity : FragmentActivity()
