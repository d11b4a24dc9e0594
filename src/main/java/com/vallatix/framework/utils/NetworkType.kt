package com.vallatix.framework.utils

/**
 * Declaration order sets ordinals; reordering changes ordinal and compareTo results.
 */
enum class NetworkType {
    // 未知
    NETWORK_UNKNOWN,
    // WIFI
    NETWORK_WIFI,
    // 2G
    NETWORK_2G,
    // 3G
    NETWORK_3G,
    // 4G
    NETWORK_4G,
    // 5G
    NETWORK_5G
}
