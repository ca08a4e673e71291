package com.fenvinia.app.util;

/**
 * Per-stage durations, each an end time minus its start time.
 */
public class NetEventModel {
    //各项耗时
    public long fetch_duration;//提取Host到提取完成费时
    public long dns_duration;//域名解析费时
    public long connect_duration;//建立TCP连接费时
    public long secure_duration;//SSL连接费时
    public long request_duration;//请求头和请求体发送费时
    public long serve_duration;//服务器处理请求并返回Header费时
    public long response_duration;//读取返回内容费时
}
