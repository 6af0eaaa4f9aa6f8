/*
 * Sends a protobuf message as an HTTP body through Volley and parses the reply into a new message
 * of the response prototype's type. A caller gets a ProtobufRequestBuilder from requestBuilder and
 * sets the outgoing message with RequestProtobuf. The builder's factory lambda then constructs
 * this class, which copies both messages out of the builder. createRequest wraps them in an
 * anonymous Volley Request whose body, content type and parsing all read those two fields. Parsed
 * results go to the inherited deliver, and failures go to errorListener.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.xm.ark.base.net.AbstractNetRequest;

import java.io.IOException;

/**
 * 请求体与响应都为 protobuf 的请求：请求消息的字节作为请求体（Content-Type 带消息类型名），
 * 响应字节解析为与 requestBuilder 所给默认实例同类型的消息交给成功回调。
 */
public class ProtobufNetRequest extends AbstractNetRequest {

    public static final String CONTENT_TYPE = "application/x-protobuf";

    private final ProtoMessage requestMessage;
    private final ProtoMessage responsePrototype;

    protected ProtobufNetRequest(ProtobufRequestBuilder builder) {
        super(builder);
        requestMessage = builder.requestMessage;
        responsePrototype = builder.responsePrototype;
    }

    public static ProtobufRequestBuilder requestBuilder(Context context, ProtoMessage responsePrototype) {
        return new ProtobufRequestBuilder(context, responsePrototype);
    }

    @Override
    protected Request<?> createRequest() {
        return new Request<ProtoMessage>(mMethod, mUrl, errorListener()) {
            @Override
            public String getBodyContentType() {
                // The simple class name is appended so the body's message type travels with it; a
                // request message of class Foo gives "application/x-protobuf; messageType=Foo".
                // requestMessage must be set through RequestProtobuf before the request runs,
                // because both this method and getBody dereference it.
                return CONTENT_TYPE + "; messageType=" + requestMessage.getClass().getSimpleName();
            }

            @Override
            public byte[] getBody() {
                return requestMessage.toByteArray();
            }

            @Override
            protected Response<ProtoMessage> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Runs on Volley's worker thread. An IOException from parseNew becomes a
                    // ParseError, which Volley sends to the error listener instead of
                    // deliverResponse.
                    return Response.success(responsePrototype.parseNew(response.data),
                            HttpHeaderParser.parseCacheHeaders(response));
                } catch (IOException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(ProtoMessage response) {
                deliver(response);
            }
        };
    }

    public static class ProtobufRequestBuilder extends NetRequestBuilder {
        private final ProtoMessage responsePrototype;
        private ProtoMessage requestMessage;

        public ProtobufRequestBuilder(Context context, ProtoMessage responsePrototype) {
            // The base builder builds the request through this lambda, and the cast assumes it
            // hands back this same builder.
            super(context, builder -> new ProtobufNetRequest((ProtobufRequestBuilder) builder));
            this.responsePrototype = responsePrototype;
        }

        public ProtobufRequestBuilder RequestProtobuf(ProtoMessage message) {
            this.requestMessage = message;
            return this;
        }
    }
}
