/*
 * NetRequest defaults to POST; NetManager.toHttp only checks whether the value is GET.
 */
package com.didi.sdk.foundation.net.core;

/** HTTP method of a NetRequest: GET sends the params as query, POST as a form body. */
public enum NetRequestType {
    GET, POST
}
