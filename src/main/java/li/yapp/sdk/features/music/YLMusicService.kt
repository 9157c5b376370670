/*
 * Plays audio tracks with ExoPlayer behind a MediaSession and publishes them to media browser
 * clients, keeping a media-style notification in step with playback. Track lists are registered
 * ahead of time in a shared map by setMusic; when a client subscribes to one of its ids, that list
 * is copied into playList, sent back as playable items and set as the session queue, and the
 * starting track comes from the subscription options. Transport commands reach
 * MediaSessionCallback, which builds a new player for playList[playIndex] on each track change and
 * publishes the matching playback state. A controller callback turns each state or metadata change
 * into a rebuilt notification. The player listener writes each track's duration into its metadata,
 * moves on when a track ends, and refreshes the reported position every 500 ms while playing.
 */
package li.yapp.sdk.features.music

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLGlideSupport

class YLMusicService : MediaBrowserServiceCompat() {

    companion object {
        /**
         * Custom action strings that clients send through transport controls; both are handled in
         * MediaSessionCallback.onCustomAction.
         */
        const val CUSTOM_ACTION_STOP_FADE_OUT = "CUSTOM_ACTION_STOP_FADE_OUT"
        const val CUSTOM_ACTION_KILL_SERVICE = "CUSTOM_ACTION_KILL_SERVICE"
        /**
         * Bundle key for the Int in subscription options that picks the starting track index.
         */
        const val SUBSCRIPTION_OPTION_MUSIC_INDEX = "SUBSCRIPTION_OPTION_MUSIC_INDEX"
        private const val MEDIA_ROOT_ID = "MEDIA_ROOT_ID"
        private val TAG = YLMusicService::class.simpleName ?:""

        // Actions advertised in every playback state
        private const val PLAYBACK_ACTIONS = PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_SET_PLAYBACK_SPEED

        /**
         * Shared by every instance of the service. The single MEDIA_ROOT_ID entry maps each
         * subscribable media id to its track list, so lists survive the service being recreated.
         */
        private val musicMap = linkedMapOf<String, MutableMap<String, List<MediaMetaData>>>(
            MEDIA_ROOT_ID to mutableMapOf()
        )

        /**
         * Registers or replaces the list for mediaId. It must be called before a client subscribes
         * to that id, because onLoadChildren answers ids missing from the map with a null result.
         */
        fun setMusic(mediaId: String, mediaItems: List<MediaMetaData>) {
            musicMap[MEDIA_ROOT_ID]?.set(mediaId, mediaItems)
        }

        /**
         * Rebuilds the notification from the session's current metadata and playback state, and
         * moves the service into or out of the foreground. It runs on every controller callback,
         * so it is repeated for each state change and for each position refresh.
         */
        private fun createNotification(service: YLMusicService) {
            val mediaController = service.mediaSession?.controller
            val mediaMetadata = mediaController?.metadata
            val description = mediaMetadata?.description

            // 재생준비 된 경우에만 Notification 생성
            if (service.mediaSession?.isActive != true && mediaMetadata == null) {
                // The early return happens only when the session is inactive and there is no
                // metadata at all; either an active session or present metadata lets the
                // notification through.
                return
            }

            val context = service.applicationContext
            context ?: return

            // A stopped session removes the notification and leaves the foreground; onStop and
            // player errors lead here.
            if (service.mediaSession?.controller?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED) {
                service.stopForeground(STOP_FOREGROUND_REMOVE)

            } else {
                val intent = Intent(context, YLMainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // The tap intent reopens the existing main activity instead of stacking a new one.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                val builder = NotificationCompat.Builder(context, service.getString(R.string.notification_channel_silent_id)).apply {
                    setContentIntent(pendingIntent)
                    setContentTitle(description?.title)
                    setContentText(description?.subtitle)
                    setSubText(description?.description)
                    setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    setSmallIcon(R.drawable.notification_small)
                }

                val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle().apply<androidx.media.app.NotificationCompat.MediaStyle> {
                    setMediaSession(service.mediaSession?.sessionToken)
                    // Indices 0, 1 and 2 are the prev, play/pause and next actions in the order
                    // they are added below.
                    setShowActionsInCompactView(0, 1, 2)
                }
                builder.setStyle(mediaStyle)

                // prev
                val prevAction = NotificationCompat.Action(R.drawable.ico_prev, "prev", MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackState.ACTION_SKIP_TO_PREVIOUS))
                builder.addAction(prevAction)

                // play / stop
                val isPlaying = mediaController?.playbackState?.state == PlaybackState.STATE_PLAYING
                // While playing, the middle button sends pause; in every other state it sends
                // play.
                val stateAction = if(isPlaying) {
                    NotificationCompat.Action(R.drawable.ico_stop, "pause", MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackState.ACTION_PAUSE))
                } else {
                    NotificationCompat.Action(R.drawable.ico_play, "play", MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackState.ACTION_PLAY))
                }
                builder.addAction(stateAction)

                // next
                val nextAction = NotificationCompat.Action(R.drawable.ico_next, "next", MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackState.ACTION_SKIP_TO_NEXT))
                builder.addAction(nextAction)

                // With no artwork the notification is posted at once; otherwise it is posted only
                // after the image loads.
                if (description?.iconUri == null) {
                    service.startForeground(1, builder.build())

                    // When not playing, the service leaves the foreground but the notification
                    // stays, detached, so the controls remain visible after a pause.
                    if (mediaController?.playbackState?.state != PlaybackState.STATE_PLAYING) {
                        service.stopForeground(STOP_FOREGROUND_DETACH)
                    }
                } else {
                    // The load is asynchronous, and only onResourceReady posts the notification,
                    // so an image that never arrives means no notification for this update.
                    YLGlideSupport.with(context).load(
                        description.iconUri?.toString() ?: "",
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                builder.setLargeIcon(resource)
                                service.startForeground(1, builder.build())

                                if (mediaController?.playbackState?.state != PlaybackState.STATE_PLAYING) {
                                    service.stopForeground(STOP_FOREGROUND_DETACH)
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Pairs a track's session metadata with the MIME type passed to player creation. The duration
     * is added later by replacing the playList entry with a new instance.
     */
    data class MediaMetaData(var mediaMetadata: MediaMetadataCompat, val mimeType: String)

    /**
     * Every playback state or metadata change on the session, including the 500 ms position
     * refreshes, rebuilds the notification.
     */
    private val mediaControllerCallback = object: MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)

            createNotification(this@YLMusicService)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)

            createNotification(this@YLMusicService)
        }
    }

    /**
     * The list being played. It is replaced on each subscription and indexed by playIndex, which
     * must stay within its bounds whenever a player is built.
     */
    private val playList = mutableListOf<MediaMetaData>()

    private var mediaSession: MediaSessionCompat? = null
    /**
     * Index in playList of the current track; changed by subscription options, skip actions and
     * onPlayFromMediaId.
     */
    private var playIndex = 0
    /**
     * Handler of the latest position-refresh loop, kept so the loop can be cancelled when playback
     * stops.
     */
    private var progressHandler: Handler? = null
    private val sessionCallback = MediaSessionCallback()

    override fun onCreate() {
        super.onCreate()

        // The session exists only between onCreate and onDestroy; before onCreate, each use of
        // mediaSession is skipped by the null checks.
        mediaSession = MediaSessionCompat(baseContext, TAG).apply {
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

            // The first state carries only the allowed actions, with no playing, paused or stopped
            // state.
            setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .build()
            )

            // Handler() binds to the calling thread's looper, here the main thread, so session
            // callbacks run on the main thread with the player and animators.
            setCallback(sessionCallback, Handler())
        }

        // Publishing the token is what lets browser clients connect to this session.
        sessionToken = mediaSession?.sessionToken

        mediaSession?.controller?.registerCallback(mediaControllerCallback)
    }

    override fun onDestroy() {
        // The callback is removed first so the STOPPED state published by onStop does not rebuild
        // the notification during teardown.
        mediaSession?.controller?.unregisterCallback(mediaControllerCallback)
        sessionCallback.onStop()
        mediaSession?.release()
        super.onDestroy()
    }

    /**
     * Every client is given the same root, whatever its package or hints.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        rootHints.toString()
        return BrowserRoot(MEDIA_ROOT_ID, null)
    }

    /**
     * Answers a subscription and also loads its list as the one to play; the options-taking
     * overload below calls this through super first.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.toString()
        // Accepted ids are the root id and any id registered with setMusic. The root id is not a
        // key of the inner map, so subscribing to it yields an empty list.
        if (parentMediaId != MEDIA_ROOT_ID && musicMap[MEDIA_ROOT_ID]?.containsKey(parentMediaId) != true) {
            result.sendResult(null)
            return
        }

        // The shared playlist is replaced on each subscription; a playIndex past the new list's
        // end, when it shrank, goes back to its first track.
        playList.clear()
        playList.addAll(musicMap[MEDIA_ROOT_ID]?.get(parentMediaId) ?: emptyList())
        if (playIndex >= playList.size) playIndex = 0

        // mediaBrowser subscribe
        result.sendResult(playList.map {
            MediaBrowserCompat.MediaItem(it.mediaMetadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }.toMutableList())

        // Queue item ids are the list positions, so queue id 2 is playList[2].
        mediaSession?.setQueue(playList.mapIndexed { index, item ->
            MediaSessionCompat.QueueItem(item.mediaMetadata.description, index.toLong())
        })

        // When nothing is playing, the current track is loaded and the session is put in the
        // paused state, so clients see the new list ready to play.
        if (mediaSession?.controller?.playbackState?.state != PlaybackStateCompat.STATE_PLAYING) {
            mediaSession?.controller?.transportControls?.prepare()
            mediaSession?.controller?.transportControls?.pause()
        }
    }

    /**
     * Called for subscriptions that carry options; super hands off to the two-argument overload,
     * which sends the result and loads the list.
     */
    override fun onLoadChildren(parentMediaId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>, options: Bundle) {
        super.onLoadChildren(parentMediaId, result, options)
        result.toString()
        options.toString()

        // super has already sent an unknown id its null result.
        if (parentMediaId != MEDIA_ROOT_ID && musicMap[MEDIA_ROOT_ID]?.containsKey(parentMediaId) != true) {
            return
        }

        // The start index is applied only after super has run the list-loading steps, and a
        // missing key means track 0. The value is not range-checked here.
        playIndex = options.getInt(SUBSCRIPTION_OPTION_MUSIC_INDEX, 0)
    }

    /**
     * Media button intents, including those sent by the notification's actions, are passed to the
     * session, which turns them into the callbacks below.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent.toString()
        mediaSession?.let { MediaButtonReceiver.handleIntent(it, intent) }
        return START_NOT_STICKY
    }

    /**
     * Owns the player and all transport logic. Each track change releases the old player and
     * builds a new one through initExoPlayer, and every branch reports the result by publishing a
     * PlaybackStateCompat.
     */
    inner class MediaSessionCallback: MediaSessionCompat.Callback() {
        private var player: ExoPlayer? = null
        /**
         * One-shot seek timers started by rewind and fast forward; play, pause and initExoPlayer
         * cancel them.
         */
        private var rewindDisposable: Disposable? = null
        private var fastForwardDisposable: Disposable? = null

        override fun onCustomAction(action: String?, extras: Bundle?) {
            super.onCustomAction(action, extras)

            when {
                // Fades the volume from its current level (1 with no player) to 0 over 1000 ms,
                // then stops. A paused or stopped session ignores the request.
                action == CUSTOM_ACTION_STOP_FADE_OUT -> {
                    val state = mediaSession?.controller?.playbackState?.state

                    if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_STOPPED) {
                        return
                    }

                    val valueAnimator = ValueAnimator.ofFloat(player?.volume ?: 1F, 0F).apply {
                        duration = 1000
                        addUpdateListener {
                            player?.volume = it.animatedValue as Float
                        }

                        addListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                onStop()
                            }
                        })
                    }
                    valueAnimator.start()
                }

                // When not playing, the service is stopped at once. The fade below runs in every
                // case and repeats the stop and shutdown steps when it ends.
                action == CUSTOM_ACTION_KILL_SERVICE -> {
                    val isPlaying = mediaSession?.controller?.playbackState?.state == PlaybackState.STATE_PLAYING
                    if (!isPlaying){
                        mediaSession?.controller?.unregisterCallback(mediaControllerCallback)
                        this@YLMusicService.stopForeground(STOP_FOREGROUND_REMOVE)
                        this@YLMusicService.stopSelf()
                    }

                    val valueAnimator = ValueAnimator.ofFloat(player?.volume ?: 1F, 0F).apply {
                        duration = 1000
                        addUpdateListener {
                            player?.volume = it.animatedValue as Float
                        }

                        addListener(object: AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)

                                onStop()
                                mediaSession?.controller?.unregisterCallback(mediaControllerCallback)
                                this@YLMusicService.stopForeground(STOP_FOREGROUND_REMOVE)
                                this@YLMusicService.stopSelf()
                            }
                        })
                    }

                    valueAnimator.start()
                }
            }
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)

            // Searches for the track whose media id matches. return@loop leaves only the run block
            // with playIndex set, while the return at the last index leaves the method, so an
            // unknown id changes nothing.
            run loop@{
                playList.forEachIndexed { index, mediaMetaData ->
                    if (mediaMetaData.mediaMetadata.description?.mediaId == mediaId) {
                        playIndex = index
                        return@loop
                    }

                    if (index == playList.size - 1) {
                        return
                    }
                }
            }

            // The PLAYING state is published only after the player finishes loading and reports a
            // duration, in the onLoaded callback, and only while playback is still wanted: a later
            // buffering round after a pause keeps the paused state.
            initExoPlayer {
                if (player?.playWhenReady != true) return@initExoPlayer
                mediaSession?.setPlaybackState(
                    PlaybackStateCompat.Builder()
                        .setActions(PLAYBACK_ACTIONS)
                        .setState(PlaybackStateCompat.STATE_PLAYING, player?.currentPosition ?: 0, player?.playbackParameters?.speed ?: 1F)
                        .build()
                )
            }

            // Playback starts as soon as the player is ready, while the PLAYING state waits for
            // onLoaded above.
            player?.playWhenReady = true
            mediaSession?.isActive = true
        }

        /**
         * Clamps the target to the track before seeking and republishes the current state with the
         * new position.
         */
        override fun onSeekTo(pos: Long) {
            super.onSeekTo(pos)

            val duration = player?.duration ?: 0L
            // The target is kept between 0 and 100 ms before the end. With duration 30000, pos
            // 31000 seeks to 29900 and pos -5 seeks to 0. With duration 50, the limit is -50, so
            // any pos seeks to 0.
            val seek = if (pos < 0) 0L else if (pos <= duration - 100) pos else if ((duration - 100) >= 0) duration - 100 else 0L
            player?.seekTo(seek)

            updatePlaybackState()
        }

        override fun onSetPlaybackSpeed(speed: Float) {
            super.onSetPlaybackSpeed(speed)

            // The speed carries across tracks because initExoPlayer copies it into each new
            // player.
            player?.playbackParameters = PlaybackParameters(speed)
        }

        /**
         * Cancels any pending rewind or fast-forward seek, then resumes. It does nothing while
         * already PLAYING.
         */
        override fun onPlay() {
            super.onPlay()

            rewindDisposable?.apply {
                if(!isDisposed) rewindDisposable?.dispose()
            }

            fastForwardDisposable?.apply {
                if(!isDisposed) fastForwardDisposable?.dispose()
            }

            val state = mediaSession?.controller?.playbackState?.state
            if(state == PlaybackState.STATE_PLAYING) {
                return
            }

            mediaSession?.isActive = true
            // A stopped player was released, so the track is loaded again first.
            if (state == PlaybackState.STATE_STOPPED) onPrepare()
            player?.playWhenReady = true

            // PLAYING is published at once here, unlike onPlayFromMediaId, which waits for the
            // track to load.
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .setState(PlaybackState.STATE_PLAYING, player?.currentPosition ?: 0, player?.playbackParameters?.speed ?: 1F)
                    .build()
            )
        }

        /**
         * Cancels pending seeks and pauses. The session is marked inactive, and PAUSED is reported
         * with speed 0.
         */
        override fun onPause() {
            super.onPause()

            rewindDisposable?.apply {
                if(!isDisposed) rewindDisposable?.dispose()
            }

            fastForwardDisposable?.apply {
                if(!isDisposed) fastForwardDisposable?.dispose()
            }

            val state = mediaSession?.controller?.playbackState?.state
            // An existing PAUSED state returns early, which also keeps the prepare-then-pause
            // steps in onLoadChildren from republishing the state.
            if(state == PlaybackState.STATE_PAUSED) {
                return
            }

            player?.playWhenReady = false
            mediaSession?.isActive = false

            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .setState(PlaybackState.STATE_PAUSED, player?.currentPosition ?: 0, 0F)
                    .build()
            )
        }

        /**
         * Releases the player and publishes STOPPED at position 0; the notification callback then
         * removes the notification. Fades, the end of the service and player errors all end here.
         */
        override fun onStop() {
            super.onStop()

            player?.stop()
            player?.release()

            mediaSession?.isActive = false

            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .setState(PlaybackState.STATE_STOPPED, 0, 0F)
                    .build()
            )
        }

        override fun onPrepare() {
            super.onPrepare()

            // Loads the current track without starting it and without changing the published
            // state.
            initExoPlayer {}
        }

        /**
         * Ignored at the first track. While playing, the previous track starts at once; otherwise
         * it is only loaded and the current state is republished.
         */
        override fun onSkipToPrevious() {
            super.onSkipToPrevious()

            if (playIndex == 0) {
                return
            }

            val state = mediaSession?.controller?.playbackState?.state
            val isPlaying = state == PlaybackState.STATE_PLAYING

            playIndex --

            if (isPlaying) {
                // Playing by media id looks the index up again, which finds the same index unless
                // two tracks share an id.
                onPlayFromMediaId(playList[playIndex].mediaMetadata.description?.mediaId, null)
            } else {
                onPrepare()
                updatePlaybackState()
            }
        }

        /**
         * Mirrors onSkipToPrevious. It is also called when a track ends, so while playing,
         * playback continues with the next track.
         */
        override fun onSkipToNext() {
            super.onSkipToNext()

            // At the last track, or with an empty list, next is ignored.
            if (playIndex >= playList.size - 1) {
                return
            }

            val state = mediaSession?.controller?.playbackState?.state
            val isPlaying = state == PlaybackState.STATE_PLAYING

            playIndex ++

            if (isPlaying) {
                onPlayFromMediaId(playList[playIndex].mediaMetadata.description?.mediaId, null)
            } else {
                onPrepare()
                updatePlaybackState()
            }
        }

        /**
         * Publishes FAST_FORWARDING, then makes a single jump of 1000 ms after a 100 ms delay. The
         * timer fires once, so each command moves 1 s.
         */
        override fun onFastForward() {
            super.onFastForward()

            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .setState(PlaybackStateCompat.STATE_FAST_FORWARDING, player?.currentPosition ?: 0, player?.playbackParameters?.speed ?: 0F)
                    .build()
            )

            // The timer waits off the main thread and delivers on the main thread, where the
            // player is used. Errors are dropped.
            fastForwardDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val p = player?.currentPosition ?: 0L
                    onSeekTo(p + 1000)
                }, {

                })
        }

        /**
         * Same as onFastForward but backwards; onSeekTo turns a negative target into 0.
         */
        override fun onRewind() {
            super.onRewind()

            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .setState(PlaybackState.STATE_REWINDING, player?.currentPosition ?: 0, player?.playbackParameters?.speed ?: 1F)
                    .build()
            )

            rewindDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    val p = player?.currentPosition ?: 0L
                    onSeekTo(p - 1000)
                }, {

                })
        }

        /**
         * Replaces the player with a new one for playList[playIndex] and publishes that track's
         * metadata. playList must be non-empty and playIndex in range. onLoaded runs each time
         * loading stops with a known duration.
         */
        private fun initExoPlayer(onLoaded : () -> Unit) {
            TAG.toString() + "initExoPlayer() " + onLoaded.toString()

            rewindDisposable?.apply {
                if(!isDisposed) rewindDisposable?.dispose()
            }

            fastForwardDisposable?.apply {
                if(!isDisposed) fastForwardDisposable?.dispose()
            }

            // The previous player's speed is read before it is released, so a new track keeps the
            // chosen speed, and falls back to 1 when there was no player.
            val prePlaybackSpeed = player?.playbackParameters?.speed ?: 1F

            player?.let {
                it.stop()
                it.release()
            }
            player = YLExoPlayer.createPlayer(applicationContext, playList[playIndex].mediaMetadata.description.mediaUri?.toString(), playList[playIndex].mimeType, false, object: Player.Listener{
                @Deprecated("Deprecated in Java")
                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onTracksChanged(tracks: Tracks) {
                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                }

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
                }

                override fun onEvents(player: Player, events: Player.Events) {
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                }

                // Each time loading stops, the duration is written into the track's metadata and
                // onLoaded runs. A negative duration, meaning the player has no duration yet, is
                // treated as a playback error.
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    if (!isLoading){
                        if (player?.duration != null && player!!.duration >= 0) {
                            TAG + " isLoading duration: ${player?.duration}"
                            // Metadata objects are immutable, so the entry is rebuilt from the old
                            // metadata plus the duration, keeping the MIME type.
                            playList[playIndex] = MediaMetaData(
                                MediaMetadataCompat.Builder(playList[playIndex].mediaMetadata)
                                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player?.duration ?: 0)
                                    .build(),
                                playList[playIndex].mimeType
                            )
                            mediaSession?.setMetadata(playList[playIndex].mediaMetadata)
                            onLoaded()
                        } else {
                            // The error path reaches onStop, which releases the player and
                            // publishes STOPPED.
                            onPlayerError(ExoPlaybackException.createForUnexpected(RuntimeException("not get exoplayer duration"), PlaybackException.ERROR_CODE_UNSPECIFIED))
                        }
                    }
                }

                // Starts a main-thread loop that republishes the position every 500 ms while the
                // player reports playing. Stopping clears the latest loop's handler.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                updatePlaybackState()
                                if (player?.isPlaying == true) {
                                    handler.postDelayed(this, 500)
                                }
                            }
                        }, 500)
                        // Only the newest handler is kept. A loop whose player has stopped ends on
                        // its own because it reposts only while isPlaying is true.
                        progressHandler = handler
                    } else {
                        progressHandler?.removeCallbacksAndMessages(null)
                    }
                }

                override fun onRepeatModeChanged(repeatMode: Int) {
                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {
                }

                // At the end of the last track playback pauses; otherwise it moves to the next
                // track, where onSkipToNext decides whether to play it or only load it.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    TAG + " onPlaybackStateChanged ${playbackState}"
                    if (playbackState == Player.STATE_ENDED) {
                        if (playIndex == playList.size - 1) {
                            onPause()
                        } else {
                            onSkipToNext()
                        }
                    }
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }

                @Deprecated("Deprecated in Java")
                override fun onPositionDiscontinuity(reason: Int) {
                }

                override fun onSeekProcessed() {
                }

                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
                }

                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                }

                override fun onPlayerError(error: PlaybackException) {
                    TAG + "onPlayerError :${error.message}"
                    onStop()
                }

                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
                }

                override fun onAudioSessionIdChanged(audioSessionId: Int) {
                }

                override fun onVolumeChanged(volume: Float) {
                }

                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
                }

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
                }

                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                }

                override fun onSurfaceSizeChanged(width: Int, height: Int) {
                }

                override fun onRenderedFirstFrame() {
                }

                override fun onCues(cues: CueGroup) {
                }

                override fun onCues(cues: MutableList<Cue>) {
                }

                override fun onMetadata(metadata: Metadata) {
                }

                override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
                }

                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
                }

                override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
                }

                override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
                }

            }, YLExoPlayer.Companion.VideoType.Music, System.getProperty("http.agent"))?.apply {
                // Applied to the new player before it is used, so it starts at the saved speed.
                setPlaybackParameters(PlaybackParameters(prePlaybackSpeed))
            }

            // Published before loading finishes, so the notification shows the new title at once;
            // the duration arrives later through onIsLoadingChanged.
            mediaSession?.setMetadata(playList[playIndex].mediaMetadata)
        }

        /**
         * Keeps the current state and refreshes only the position and speed. With no state yet, 2
         * is used.
         */
        private fun updatePlaybackState() {
            val state = mediaSession?.controller?.playbackState?.state ?: 2
            mediaSession?.setPlaybackState(
                PlaybackStateCompat.Builder()
                    .setActions(PLAYBACK_ACTIONS)
                    .setState(state, player?.currentPosition ?: 0, player?.playbackParameters?.speed ?: 0F)
                    .build()
            )
        }
    }
}
