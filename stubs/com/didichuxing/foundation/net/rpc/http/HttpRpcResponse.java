// Stands in for the DiDi foundation HTTP RPC library's response type (named by the passive
// INetResponseInterceptor): the status and body of one HTTP answer.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
    private final int status;
    private final String body;

    public HttpRpcResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }
}
