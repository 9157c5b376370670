package app.callback;

import hf.m0_2;
import hf.n0_2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON;

public final class CouponFeedTask implements i5.o_2.a_2, a6.h_2.g_2.a_2, uj.t_2 {
    public final Object first;
    public final Object second;

    public CouponFeedTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void b(hk.a_2.a_3 emitter) {
        YLCouponDetailJSON.Feed feed = (YLCouponDetailJSON.Feed) this.first;
        YLCouponDetailRepository repository = (YLCouponDetailRepository) this.second;
        YLCouponDetailRepository.Companion companion = YLCouponDetailRepository.Companion;
        Intrinsics.checkNotNullParameter(feed, "$feed");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        String id = feed.id;
        Date updated = feed.updated;
        // An empty id is treated as missing, like a null date. Either one fails the emitter
        // instead of building a coupon.
        if (id.length() == 0 || updated == null) {
            emitter.a(new NullPointerException("feed.id または feed.updated が null"));
            return;
        }
        // updated is passed separately because it has just been checked non-null.
        emitter.b(repository.couponBuilder.buildCoupon(feed, updated));
    }

    @Override
    public final n0_2 a(int i, f5.n0_2 group, int[] supports) {
        a6.h_2.c_2 parameters = (a6.h_2.c_2) this.first;
        String str = (String) this.second;
        m0_2<Integer> ordering = a6.h_2.j;
        hf.v_2.b_2 empty = hf.v_2.e;
        hf.v_2.a_2 builder = new hf.v_2.a_2<>();
        // There is one entry for each index below group.d, and index i2 is paired with
        // supports[i2]. A shorter supports array throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < group.d; i2++) {
            builder.b(new a6.h_2.f_2(i, group, i2, parameters, supports[i2], str));
        }
        return builder.e();
    }

    @Override
    public final void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }
}
