// Stands in for the DiDi foundation HTTP RPC library's response type. Only the passive
// INetResponseInterceptor names it, and nothing calls a member, so it is the type alone.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
}
