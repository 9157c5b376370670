package li.yapp.sdk.features.point2.domain.value

import com.google.gson.annotations.SerializedName

/** How a point card cell's link opens. */
enum class LinkStyle {
    /**
     * These names are the server's values. Changing one stops that style from being read.
     */
    @SerializedName("default") DEFAULT,
    @SerializedName("full_screen") FULL_SCREEN,
    @SerializedName("bottom_sheet") BOTTOM_SHEET,
}
