/*
 * Shared string constants: the scheme, host and paths of a router URI, the base bundle's name and
 * prefix, and the keys and display labels for tracking events such as bundle download and load,
 * page view and quit, first contentful paint, and timing markers.
 */
package com.didi.drn.util

object Const {
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_HOST = "router"
    const val CONST_BASE_BUNDLE_PREFIX = "drn_base"
    const val SCHEME_DRN_PATH = "/page"

    /** Tracker */
    const val CONST_IS_FATAL = "isFatal"
    /**
     * Hyphenated bundle name, separate from the underscored prefix above.
     */
    const val CONST_BASE_BUNDLE_NAME = "drn-base"
    /** fcp */
    const val PAGE_FCP = "FCP"
    /** tracker name */
    const val BUNDLE_DOWNLOAD_BIZ = "Biz Bundle 下载"
    /**
     * Human-readable labels, kept apart from the snake_case event identifiers in the _NAME
     * constants below.
     */
    const val BUNDLE_DOWNLOAD_BASE = "Base Bundle 下载"
    const val BUNDLE_FETCH_BIZ = "Biz Bundle 下载"
    const val BUNDLE_LOAD_BIZ = "Biz Bundle 加载"
    const val BUNDLE_LOAD_BASE = "Base Bundle 加载"
    const val PAGE_VIEW_NAME = "页面访问"
    const val PAGE_QUIT_NAME = "页面退出"
    const val PAGE_FCP_NAME = "page_fcp"
    const val TRACK_END = "end"
    const val PAGE_VIEW = "pageView"
    const val PAGE_QUIT = "drn_page_quit"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "drn_bundle_download_base"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "drn_bundle_download_biz"
    const val BUNDLE_FETCH_BIZ_NAME = "drn_bundle_fetch_biz"
    const val BUNDLE_LOAD_BASE_NAME = "drn_bundle_load_base"
    const val BUNDLE_LOAD_BIZ_NAME = "drn_bundle_load_biz"
    const val FCP = "FCP"
    /**
     * Timing marker keys, in start/end pairs, for bundle request, bundle load, render and engine
     * retrieval.
     */
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val OPEN_PAGE_START = "openPageStart"
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    /** drn fragment */
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

}
