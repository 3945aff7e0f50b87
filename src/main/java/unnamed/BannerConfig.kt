package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "<last package segment>_banner": the home screen's shortcut banner.
 */
class BannerConfig(
    @SerializedName("is_show_banner") val isShowBanner: Boolean = false,
    @SerializedName("text") val text: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("image") val image: String = ""
)
