/*
 * Forwards each proxied call to the wrapped target by reflection.
 */
package com.sdk.poibase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    private Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        // The target's result is dropped and null is always returned to the proxy caller.
        method.invoke(target, args);
        return null;
    }

}
