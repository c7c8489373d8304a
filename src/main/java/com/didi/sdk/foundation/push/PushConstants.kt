/*
 * Defines string constants for the push module: two toggle keys reached through ApolloToggles, and
 * two action strings for the push-connected and link-offline states.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    class ApolloToggles{
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
        }
    }

    companion object {
        /**
         * 推送已连接
         */
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"

        /**
         * 链路离线
         */
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"

    }

}
