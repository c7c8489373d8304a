// Stands in for the DiDi foundation RPC library's ThreadType: the thread a callback runs on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    /** the main (UI) thread */
    MAIN,
    /** the network worker thread that received the response */
    WORKER
}
