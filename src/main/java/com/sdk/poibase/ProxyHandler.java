package com.sdk.poibase;

import com.didichuxing.foundation.rpc.message.RpcMessage;
import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    private Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    /**
     * Forwards each call to the target and discards its return value, so proxy callers always
     * receive null. Exceptions thrown by the target arrive wrapped in InvocationTargetException.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        method.invoke(target, args);
        return null;
    }


    private void checkArguments(Method method, Object[] args) {
        if (method != null) {
            method.getName();
        }
        final int argsLength = args == null ? 0
                : args.length;
        if (argsLength > 0) {
            new Gson();
            for (int i = 0; i < argsLength; i++) {
                Object each = args[i];
                if (each != null) {
                    boolean isRpcMessage = each instanceof RpcMessage;
                }
            }
        }
    }
}
