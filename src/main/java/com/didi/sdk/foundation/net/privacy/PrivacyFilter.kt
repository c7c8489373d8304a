/*
 * Extension functions that strip privacy headers or parameters from request maps for a given URL,
 * checking NetManager's global switch and its privacy config.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.foundation.net.NetManager

/**
 * 移除隐私Header
 */
fun Map<String, Any?>?.removePrivacyHeader(url: String): Map<String, Any?>? {
    // Each early return hands back the same map instance; only when filtering applies does the
    // caller receive a new map.
    if (this == null) return this
    
    val netManager = NetManager.getInstance()
    if (!netManager.isPrivacyRemoveEnabled()) return this
    
    val privacyConfig = netManager.initConfig?.privacyConfig
    if (privacyConfig == null || !privacyConfig.shouldRemoveHeaders(url)) return this
    
    // mutableMapOf keeps insertion order, so the surviving entries stay in their original order
    // and the input map is left unmodified.
    val result = mutableMapOf<String, Any?>()
    for ((key, value) in this) {
        if (!privacyConfig.isPrivacyHeader(key, url)) {
            result[key] = value
        }
    }
    return result
}

/**
 * 移除隐私参数
 */
fun Map<String, Any?>?.removePrivacyParam(url: String): Map<String, Any?>? {
    if (this == null) return this
    
    val netManager = NetManager.getInstance()
    if (!netManager.isPrivacyRemoveEnabled()) return this
    
    val privacyConfig = netManager.initConfig?.privacyConfig
    if (privacyConfig == null || !privacyConfig.shouldRemoveParams(url)) return this
    
    val result = mutableMapOf<String, Any?>()
    for ((key, value) in this) {
        if (!privacyConfig.isPrivacyParam(key, url)) {
            result[key] = value
        }
    }
    return result
}
