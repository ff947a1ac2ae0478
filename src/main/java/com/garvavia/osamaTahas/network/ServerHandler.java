/*
 * Adds a Retrofit call adapter that lets interface methods return MyCall<T>, a wrapper around
 * Retrofit's own Call. When the caller enqueues, the wrapper waits for Retrofit's callback. It
 * then routes the outcome to exactly one MyCallback method, chosen by HTTP status or by the kind
 * of failure. The factory must be registered on the Retrofit builder before MyCall return types
 * are accepted.
 */
package com.garvavia.osamaTahas.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets NetworkInterfaces return MyCall, whose callback gets one method per kind of outcome. The
 * callbacks run on the HTTP client's thread, so the screens move to the UI thread themselves.
 */
public class ServerHandler {

    public interface MyCallback<T> {
        /** 2xx */
        void success(Response<T> response);

        /** 401 */
        void unauthenticated(Response<?> response);

        /** any other 4xx */
        void clientError(Response<?> response);

        /** 5xx */
        void serverError(Response<?> response);

        /** the server could not be reached or the reply could not be read */
        void networkError(IOException e);

        /** anything else */
        void unexpectedError(Throwable t);
    }

    public interface MyCall<T> {
        void enqueue(MyCallback<T> callback);
    }

    public static class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so Retrofit
            // tries the next factory.
            if (getRawType(returnType) != MyCall.class) {
                return null;
            }
            // A raw MyCall names no body type to convert to, so it is rejected when the interface
            // is created.
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("MyCall must have a generic type, e.g. MyCall<ResponseBody>");
            }
            // For MyCall<ResponseBody> this yields ResponseBody, which Retrofit uses to pick the
            // body converter.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, MyCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public MyCall<Object> adapt(Call<Object> call) {
                    // Each interface call gets a new wrapper around its own Call.
                    return new MyCallAdapter<>(call);
                }
            };
        }
    }

    static class MyCallAdapter<T> implements MyCall<T> {
        /**
         * A Retrofit Call can be enqueued only once, so each wrapper serves a single request.
         */
        private final Call<T> call;

        MyCallAdapter(Call<T> call) {
            this.call = call;
        }

        @Override
        public void enqueue(final MyCallback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    int code = response.code();
                    // The checks run in this order so that 401 reaches unauthenticated before the
                    // general 4xx range. For example, 404 goes to clientError, 503 to serverError,
                    // and a 1xx or 3xx code that reaches here goes to unexpectedError.
                    if (code >= 200 && code < 300) {
                        callback.success(response);
                    } else if (code == 401) {
                        callback.unauthenticated(response);
                    } else if (code >= 400 && code < 500) {
                        callback.clientError(response);
                    } else if (code >= 500 && code < 600) {
                        callback.serverError(response);
                    } else {
                        callback.unexpectedError(new RuntimeException("Unexpected response " + response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    // Failures that are IOException, such as a refused or timed-out connection, go
                    // to networkError; any other Throwable goes to unexpectedError.
                    if (t instanceof IOException) {
                        callback.networkError((IOException) t);
                    } else {
                        callback.unexpectedError(t);
                    }
                }
            });
        }
    }
}
