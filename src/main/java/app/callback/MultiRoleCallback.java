/*
 * Groups several unrelated callbacks in one class: a codec score for MediaCodecUtil, rebuilding a
 * Timeline from a Bundle, reading an app's min SDK version for a library-version component,
 * turning a Marketing Cloud URL into a PendingIntent for the main activity, a list function and
 * two listener-event entry points. Only apply and the one-argument invoke read kind.
 */
package app.callback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.salesforce.marketingcloud.UrlHandler;

import androidx.arch.core.util.Function;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.BundleUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.support.YLMarketingCloud;

public final class MultiRoleCallback implements ListenerSet.Event, Function, Bundleable.Creator, ListenerSet.IterationFinishedEvent, MediaCodecUtil.ScoreProvider,
        LibraryVersionComponent.VersionExtractor<Context>, UrlHandler {
    public final int kind;

    public MultiRoleCallback(int i) {
        this.kind = i;
    }

    /**
     * The two PositionInfo values and eventInfo are not stored; only kind is kept.
     */
    public MultiRoleCallback(int i, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, PlaybackListener.EventInfo eventInfo) {
        this.kind = i;
    }

    // Ranks software codecs first and pushes the raw MTK audio decoder last before API 26.
    @Override
    public int getScore(Object obj) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        String name = codecInfo.name;
        // For example, OMX.google.aac.decoder scores 1, while OMX.MTK.AUDIO.DECODER.RAW scores -1
        // below API 26 and 0 from API 26 on, and any other name scores 0.
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        return (Util.SDK_INT >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // The window and period lists are read from binders stored under the Timeline field keys.
        ImmutableList windows = Timeline.fromBundleListRetriever(Timeline.Window.CREATOR, BundleUtil.getBinder(bundle, Timeline.FIELD_WINDOWS));
        ImmutableList periods = Timeline.fromBundleListRetriever(Timeline.Period.CREATOR, BundleUtil.getBinder(bundle, Timeline.FIELD_PERIODS));
        int[] indices = bundle.getIntArray(Timeline.FIELD_SHUFFLED_WINDOW_INDICES);
        if (indices == null) {
            // Without stored indices, fall back to the identity order.
            int size = windows.size();
            // The length comes from windows.size(), so a size of 3 gives {0, 1, 2}.
            indices = new int[size];
            for (int i = 0; i < size; i++) {
                indices[i] = i;
            }
        }
        return new Timeline.RemotableTimeline(windows, periods, indices);
    }

    @Override
    public String extract(Context context) {
        String str;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string instead of a version.
        if (applicationInfo == null) {
            return "";
        }
        // minSdkVersion is read as the version, so a value of 21 returns "21".
        str = String.valueOf(applicationInfo.minSdkVersion);
        return str;
    }

    @Override
    public PendingIntent handleUrl(Context context, String str, String str2) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        // The third argument is only null-checked and plays no part in the intent.
        Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 2>");
        int flags = 268468224;
        Intent intent = new Intent(context, YLMainActivity.class);
        intent.setFlags(flags);
        intent.setData(Uri.parse(str));
        // Each call draws a new random request code, so two calls for the same URL can still give
        // separate PendingIntents.
        return PendingIntent.getActivity(context, new Random().nextInt(), intent, 201326592);
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        PlaybackListener listener = (PlaybackListener) obj;
    }

    @Override
    public Object apply(Object obj) {
        // kind 0 returns whether the list contains Boolean.TRUE, so [false, true] gives true; any
        // other kind returns null.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(((List) obj).contains(Boolean.TRUE));
            default:
                List list = (List) obj;
                return null;
        }
    }

    @Override
    public void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        listener.getClass();
        // kind is passed as the discontinuity reason, so the first constructor argument decides
        // which reason the listener receives.
        listener.onPositionDiscontinuity(this.kind);
    }
}
