/* Stand-in for Umeng push (com.umeng.message): only what the apps call. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** One push message: its title and text, the activity it names, and its extra fields. */
public class UMessage {

    public String title;
    public String text;
    /** The class name of the activity to open for "open activity" messages. */
    public String activity;
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}
