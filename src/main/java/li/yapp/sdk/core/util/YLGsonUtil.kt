package li.yapp.sdk.core.util

import com.google.gson.Gson
import li.yapp.sdk.model.api.YLRetrofitModule

/** The app's one Gson, the one its API client reads with. */
object YLGsonUtil {
    /**
     * JvmStatic lets Java call YLGsonUtil.gson() without INSTANCE.
     */
    @JvmStatic
    fun gson(): Gson = YLRetrofitModule.provideGson()
}
