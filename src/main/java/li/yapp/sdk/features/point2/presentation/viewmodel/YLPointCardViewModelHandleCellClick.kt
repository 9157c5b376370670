/*
 * Handles a tap on a point-card cell. A logout link signs the member out on the server and clears
 * the local credentials, and a launch link or a full-screen or bottom-sheet link sets screen.value
 * to a Screen for it. After that, the code waits half a second and marks the click as handled.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.net.Uri
import kotlinx.coroutines.delay
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.LinkStyle

suspend fun YLPointCardViewModel.handleCellClick(cell: PointCardLayout.Component) {
    // Only cells with a link are tracked, but an empty URL still goes through the routing below.
    if(cell.link.url.isNotEmpty()) {
        trackEvent(cell.eventTracking)
    }

    when (val action = YLRouter.getAction(getApplication<Application>(), cell.link.url)) {
        YLRouter.Action.MEMBER_LOGOUT -> {
            // The card id is the last path segment of cardUrl, so ".../cards/abc" gives "abc". If
            // there is no segment, an empty id is sent.
            val pointCardId = Uri.parse(cardUrl).lastPathSegment ?: ""
            val result = repository.logout(pointCardId)
            // The token and member id are cleared only when the server logout succeeds. On failure
            // the local state is left as it was.
            if(result) {
                deleteToken()
                YLDefaultManager.getInstance(getApplication<Application>()).externalMemberId = ""

                pendingReloadValue?.let { reloadData(it.toFloat()) }
            }
        }
        YLRouter.Action.LAUNCH -> {
            screen.value =
                    Screen.AppLaunch(
                        link = cell.link
                    )
        }
        else -> {
            // Links the router does not handle open according to their style. Any other style
            // shows nothing.
            when (cell.link.style) {
                LinkStyle.FULL_SCREEN -> {
                    screen.value =
                            Screen.FullScreen(
                                link = cell.link
                            )
                }
                LinkStyle.BOTTOM_SHEET -> {
                    screen.value =
                            Screen.BottomSheet(
                                link = cell.link
                            )
                }
                else -> {
                }
            }
        }
    }

    // Short pause before the click is marked as handled
    delay(500)

    isHandled = true
}
