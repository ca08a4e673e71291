/*
 * Mutable static settings shared by the HTTP layer: debug and encode flags, base URL.
 */
package com.bs.base.http;

import java.util.Map;

public class HttpConfig {
    public static boolean ISDebug = true;
    public static boolean ISEncode = true;
    public static String baseUrl = "";

    public static void init(Map map, Map map2) {
    }
}
