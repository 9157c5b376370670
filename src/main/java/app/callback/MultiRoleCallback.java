package app.callback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import com.salesforce.marketingcloud.UrlHandler;

import androidx.media3.common.Player;
import f5.m0_2;

import hf.n0_2;

import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.support.YLMarketingCloud;

/**
 * One object serves several callback roles. kind picks the result in apply and is passed as the
 * discontinuity reason in invoke.
 */
public final class MultiRoleCallback implements i5.o_2.a_2, o.a_2, f5.h_2.a_2, i5.o_2.b_2, t5.r_2.f_2, ug.f_2.a_2, UrlHandler {
    public final int kind;

    public MultiRoleCallback(int i) {
        this.kind = i;
    }

    public MultiRoleCallback(int i, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, PlaybackListener.EventInfo eventInfo) {
        this.kind = i;
    }

    // Ranks software codecs first and pushes the raw MTK audio decoder last before API 26.
    @Override
    public int c(Object obj) {
        t5.n_2 codecInfo = (t5.n_2) obj;
        Pattern pattern = t5.r_2.a;
        String str = codecInfo.a;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        // Below API 26 the raw MTK decoder scores -1, so it ranks after every codec scoring 0.
        // From API 26 on, it scores 0 like any other codec.
        return (i5.c0_2.a >= 26 || !str.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }

    @Override
    public f5.h_2 d(Bundle bundle) {
        m0_2 instance = m0_2.d;
        n0_2 firstItems = m0_2.a(m0_2.d_2.j0, a0.c_2.G(bundle, m0_2.e));
        n0_2 secondItems = m0_2.a(m0_2.b_2.p, a0.c_2.G(bundle, m0_2.f));
        int[] indices = bundle.getIntArray(m0_2.g);
        if (indices == null) {
            // Without stored indices, fall back to the identity order.
            int size = firstItems.g;
            // The length comes from firstItems.g, so a size of 3 gives {0, 1, 2}.
            indices = new int[size];
            for (int i = 0; i < size; i++) {
                indices[i] = i;
            }
        }
        return new m0_2.c_2(firstItems, secondItems, indices);
    }

    @Override
    public String a(Context context) {
        String str;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // With no application info the result is an empty string, not null.
        if (applicationInfo == null) {
            return "";
        }
        str = String.valueOf(applicationInfo.minSdkVersion);
        return str;
    }

    @Override
    public PendingIntent handleUrl(Context context, String str, String str2) {
        YLMarketingCloud marketingCloud = YLMarketingCloud.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 2>");
        int flags = 268468224;
        Intent intent = new Intent(context, YLMainActivity.class);
        intent.setFlags(flags);
        // The URL is set as the intent data, which is how the main activity receives it.
        intent.setData(Uri.parse(str));
        // A random request code makes it unlikely that two calls share one; a collision is still
        // possible.
        return PendingIntent.getActivity(context, new Random().nextInt(), intent, 201326592);
    }

    @Override
    public final void f(Object obj, f5.o_2 flags) {
        PlaybackListener listener = (PlaybackListener) obj;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // kind 0 is true if any element equals Boolean.TRUE, so an empty list gives false.
                // Every other kind returns null.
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
        // The stored kind doubles as the discontinuity reason.
        listener.onPositionDiscontinuity(this.kind);
    }
}
