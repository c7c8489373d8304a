// Stands in for the DiDi foundation RPC library's RpcMessage: the marker of a request or response
// object that the RPC layer carries as a whole.
package com.didichuxing.foundation.rpc.message;

public interface RpcMessage {
}
