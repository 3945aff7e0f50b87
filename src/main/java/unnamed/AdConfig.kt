package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "<last package segment>_icon": the promotion icon on the reading screen's action
 * bar.
 */
class AdConfig(
    @SerializedName("is_show_icon") val showIcon: Boolean = false,
    @SerializedName("icon_img") val iconImg: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("icon_txt") val iconText: String? = null,
    @SerializedName("txt_want_day") val wantDay: Int = 0,
    @SerializedName("txt_max_count") val maxCount: Int = 0
)
