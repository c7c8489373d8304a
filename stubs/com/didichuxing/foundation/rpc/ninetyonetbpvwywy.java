// Stands in for the DiDi foundation RPC library's service factory: builds a proxy of a
// ninetyoneqonfbzdb interface that sends each call with OkHttp as a POST to baseUrl + the
// interface path + the method path, honouring the timeout, interceptor, serializer, deserializer
// and callback-thread annotations. Each call returns its okhttp3.Call.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.ninetyonebdylfeoeb_2;
import com.didichuxing.foundation.gson.ninetyonelknobin;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.ninetyonefpzcffa;
import com.didichuxing.foundation.rpc.annotation.ninetyonejycgf;
import com.didichuxing.foundation.rpc.annotation.ninetyonekihjbs;
import com.didichuxing.foundation.rpc.annotation.ninetyonetuxkhcb;
import com.didichuxing.foundation.rpc.annotation.ninetyoneuefvjiwd;
import com.didichuxing.foundation.rpc.annotation.ninetyoneyoejfms;
import com.didichuxing.foundation.rpc.annotation.ninetyoneypddktdf;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ninetyonetbpvwywy {
    private static final OkHttpClient BASE = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The context is not needed by this stand-in. */
    public ninetyonetbpvwywy(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T> T ninetyonebdylfeoeb(final Class<T> service, final String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(service, baseUrl, method, args));
    }

    private Object call(Class<?> service, String baseUrl, Method method, Object[] args) throws Exception {
        ninetyoneyoejfms typePath = service.getAnnotation(ninetyoneyoejfms.class);
        ninetyoneyoejfms methodPath = method.getAnnotation(ninetyoneyoejfms.class);
        String url = baseUrl.replaceAll("/+$", "")
                + (typePath == null ? "" : typePath.ninetyonebdylfeoeb())
                + (methodPath == null ? "" : methodPath.ninetyonebdylfeoeb());

        OkHttpClient.Builder client = BASE.newBuilder();
        ninetyonefpzcffa timeout = pick(service, method, ninetyonefpzcffa.class);
        if (timeout != null) {
            client.callTimeout(timeout.ninetyonebdylfeoeb(), TimeUnit.MILLISECONDS);
        }
        for (ninetyonekihjbs in : new ninetyonekihjbs[]{service.getAnnotation(ninetyonekihjbs.class),
                method.getAnnotation(ninetyonekihjbs.class)}) {
            if (in == null) continue;
            for (Class<?> c : in.ninetyonebdylfeoeb()) {
                client.addInterceptor((Interceptor) c.getDeclaredConstructor().newInstance());
            }
        }

        Map<String, Object> body = new LinkedHashMap<>();
        ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<Object> callback = null;
        Type resultType = Object.class;
        ThreadType thread = ThreadType.MAIN;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof ninetyoneypddktdf) {
                    String name = ((ninetyoneypddktdf) a).ninetyonebdylfeoeb();
                    if (name.isEmpty() && args[i] instanceof Map) {
                        body.putAll((Map<String, Object>) args[i]);
                    } else if (!name.isEmpty()) {
                        body.put(name, args[i]);
                    }
                } else if (a instanceof ninetyoneuefvjiwd) {
                    thread = ((ninetyoneuefvjiwd) a).ninetyonebdylfeoeb();
                }
            }
            if (args[i] instanceof ninetyoneqonfbzdb.ninetyonebdylfeoeb_2) {
                callback = (ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<Object>) args[i];
                Type t = method.getGenericParameterTypes()[i];
                if (t instanceof ParameterizedType) {
                    resultType = ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }

        ninetyonetuxkhcb ser = pick(service, method, ninetyonetuxkhcb.class);
        RequestBody requestBody;
        if (ser != null) {
            requestBody = ((ninetyonelknobin) ser.ninetyonebdylfeoeb().getDeclaredConstructor().newInstance()).serialize(body);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : body.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            requestBody = form.build();
        }
        ninetyonejycgf de = pick(service, method, ninetyonejycgf.class);
        Class<?> deClass = de == null ? ninetyonebdylfeoeb_2.class : de.ninetyonebdylfeoeb();
        if (!ninetyonebdylfeoeb_2.class.isAssignableFrom(deClass)) {
            throw new IllegalArgumentException("not a deserializer: " + deClass.getName());
        }
        final ninetyonebdylfeoeb_2 deserializer = (ninetyonebdylfeoeb_2) deClass.getDeclaredConstructor().newInstance();

        Call call = client.build().newCall(new Request.Builder().url(url).post(requestBody).build());
        final ninetyoneqonfbzdb.ninetyonebdylfeoeb_2<Object> cb = callback;
        final Type type = resultType;
        final ThreadType on = thread;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (cb != null) deliver(on, () -> cb.onFailure(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
                    Object result = deserializer.deserialize(r.body().string(), type);
                    if (cb != null) deliver(on, () -> cb.onSuccess(result));
                } catch (IOException e) {
                    onFailure(c, e);
                } catch (RuntimeException e) {
                    onFailure(c, new IOException(e));
                }
            }
        });
        return call;
    }

    private static <A extends Annotation> A pick(Class<?> service, Method method, Class<A> type) {
        A a = method.getAnnotation(type);
        return a != null ? a : service.getAnnotation(type);
    }

    private static void deliver(ThreadType thread, Runnable r) {
        if (thread == ThreadType.MAIN) MAIN.post(r); else r.run();
    }
}
