package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Remote-config "delivery_configure": the order of the lock-screen deliveries.
 */
class DeliveryConfigModel(
    @SerializedName("delivery_queue") val deliveryQueue: String? = null,
    @SerializedName("delivery_queue_enable") val deliveryQueueEnable: Boolean = false
)
