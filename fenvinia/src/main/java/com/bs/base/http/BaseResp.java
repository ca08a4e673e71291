/*
 * Server reply envelope: status code, message, and data as raw JSON text.
 */
package com.bs.base.http;

public class BaseResp<T> {
    public int code;
    public String data;
    public String msg;
}
