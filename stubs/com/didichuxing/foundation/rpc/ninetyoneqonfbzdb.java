// Stands in for the DiDi foundation RPC library's service marker interface: an interface that
// extends it is turned into an HTTP client by ninetyonetbpvwywy. Its nested callback receives the
// deserialized result or the failure.
package com.didichuxing.foundation.rpc;

public interface ninetyoneqonfbzdb {

    interface ninetyonebdylfeoeb_2<T> {
        void onSuccess(T result);

        void onFailure(java.io.IOException e);
    }
}
