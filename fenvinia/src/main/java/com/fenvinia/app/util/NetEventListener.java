/*
 * Times the stages of OkHttp calls by logging each lifecycle event's name and the current
 * wall-clock millisecond at error level. A stage's duration is the gap between its start and end
 * lines; for example, dnsStart:1000 and dnsEnd:1042 mean 42 ms of name resolution. The listener
 * keeps no state, and its lines carry nothing that identifies the call, so timings from calls
 * running at once can only be paired by their order in the log.
 */
package com.fenvinia.app.util;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Events not overridden here keep the base class's empty behaviour.
 */
public class NetEventListener extends EventListener {
    @Override
    public void callStart(Call call) {
        Logger.e("callStart:"+System.currentTimeMillis());
    }

    @Override
    public void proxySelectStart(Call call, HttpUrl url) {
        super.proxySelectStart(call, url);
        Logger.e("proxySelectStart:"+System.currentTimeMillis());
    }

    @Override
    public void proxySelectEnd(Call call, HttpUrl url, List<Proxy> proxies) {
        super.proxySelectEnd(call, url, proxies);
        Logger.e("proxySelectEnd:"+System.currentTimeMillis());
    }

    /**
     * The DNS events can be absent when OkHttp reuses a pooled connection, because no new
     * connection is opened then.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        Logger.e("dnsStart:"+System.currentTimeMillis());
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        Logger.e("dnsEnd:"+System.currentTimeMillis());
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Logger.e("connectStart:"+System.currentTimeMillis());
    }

    /**
     * The handshake events occur only for HTTPS and fall between connectStart and connectEnd, so
     * their gap is the TLS part of the connect time.
     */
    @Override
    public void secureConnectStart(Call call) {
        Logger.e("secureConnectStart:"+System.currentTimeMillis());
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        Logger.e("secureConnectEnd:"+System.currentTimeMillis());
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Logger.e("connectEnd:"+System.currentTimeMillis());
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        // A failed attempt can be followed by another connectStart for the next route, so connect
        // time counts from the last connectStart.
        Logger.e("connectFailed:"+System.currentTimeMillis());
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        Logger.e("requestHeadersEnd:"+System.currentTimeMillis());
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        Logger.e("requestBodyEnd:"+System.currentTimeMillis());
    }

    @Override
    public void responseHeadersStart(Call call) {
        Logger.e("responseHeadersStart:"+System.currentTimeMillis());
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        Logger.e("responseHeadersEnd:"+System.currentTimeMillis());
    }

    @Override
    public void responseBodyStart(Call call) {
        Logger.e("responseBodyStart:"+System.currentTimeMillis());
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        Logger.e("responseBodyEnd:"+System.currentTimeMillis());
    }

    @Override
    public void callEnd(Call call) {
        // A call ends with either callEnd or callFailed, and callEnd minus callStart gives the
        // whole call time.
        Logger.e("callEnd:"+System.currentTimeMillis());
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Logger.e("callFailed:"+System.currentTimeMillis());
    }
}
