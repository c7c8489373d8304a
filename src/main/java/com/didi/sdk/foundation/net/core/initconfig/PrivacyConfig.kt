/*
 * Both maps go from path prefix to names. keys collects the names of every prefix that the URL's
 * encoded path starts with, so overlapping prefixes add up. Example: "/" maps to {A} and "/order"
 * to {B}; a URL whose path is /order/list then yields {A, B}, while /user yields {A} alone.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didi.sdk.foundation.net.privacy.PrivacyParamsApollo
import okhttp3.HttpUrl

/**
 * The private header and param names per URL path prefix ("/" matches every URL). Removal applies
 * to a URL that a prefix matches while its Apollo switch (the old header or param switch, or the
 * new privacy switch) is on.
 */
class PrivacyConfig(private val headers: Map<String, Set<String>>, private val params: Map<String, Set<String>>) {

    fun shouldRemoveHeaders(url: String) = (PrivacyParamsApollo.getAllowOldPrivacyHeaderRemove() ||
            PrivacyParamsApollo.isAllowNewPrivacy()) && keys(headers, url).isNotEmpty()

    fun shouldRemoveParams(url: String) = (PrivacyParamsApollo.getAllowOldPrivacyParamRemove() ||
            PrivacyParamsApollo.isAllowNewPrivacy()) && keys(params, url).isNotEmpty()

    /**
     * Header names compare ignoring case, as HTTP header names do; param names must match exactly.
     */
    fun isPrivacyHeader(key: String, url: String) = keys(headers, url).any { it.equals(key, true) }

    fun isPrivacyParam(key: String, url: String) = key in keys(params, url)

    private fun keys(byPrefix: Map<String, Set<String>>, url: String): Set<String> {
        // A string HttpUrl cannot parse is matched as given.
        val path = HttpUrl.parse(url)?.encodedPath() ?: url
        return byPrefix.filterKeys { path.startsWith(it) }.values.flatten().toSet()
    }
}
