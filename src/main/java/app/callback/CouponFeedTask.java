/*
 * Serves two roles, and the role decides what the two fields hold. As an RxJava Single source it
 * builds a coupon from a coupon feed through the repository's coupon builder. As a
 * DefaultTrackSelector track-info factory it builds text track infos from selector parameters and
 * a string. invoke only casts its argument to PlaybackListener.
 */
package app.callback;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TextTrackInfo;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo;

import com.google.common.collect.ImmutableList;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON;

public final class CouponFeedTask implements ListenerSet.Event, TrackInfo.Factory, SingleOnSubscribe<Object> {
    public final Object first;
    public final Object second;

    public CouponFeedTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) {
        // In the Single role first must be a Feed and second the repository; otherwise these casts
        // throw ClassCastException.
        YLCouponDetailJSON.Feed feed = (YLCouponDetailJSON.Feed) this.first;
        YLCouponDetailRepository repository = (YLCouponDetailRepository) this.second;
        YLCouponDetailRepository.Companion companion = YLCouponDetailRepository.Companion;
        Intrinsics.checkNotNullParameter(feed, "$feed");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        String id = feed.id;
        Date updated = feed.updated;
        // An empty id or a null update date ends the Single with a NullPointerException error and
        // builds nothing; for example an id of "" fails even when updated is set.
        if (id.length() == 0 || updated == null) {
            emitter.onError(new NullPointerException("feed.id または feed.updated が null"));
            return;
        }
        // updated is passed on its own, already checked non-null above.
        emitter.onSuccess(repository.couponBuilder.buildCoupon(feed, updated));
    }

    @Override
    public final ImmutableList create(int rendererIndex, TrackGroup group, int[] supports) {
        // In the factory role first must be Parameters and second the String that every
        // TextTrackInfo receives.
        Parameters parameters = (Parameters) this.first;
        String str = (String) this.second;
        ImmutableList.Builder builder = ImmutableList.builder();
        // There is one entry for each index below group.length, and index i2 is paired with
        // supports[i2]. A shorter supports array throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < group.length; i2++) {
            builder.add(new TextTrackInfo(rendererIndex, group, i2, parameters, supports[i2], str));
        }
        return builder.build();
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
