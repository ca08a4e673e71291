/* Stand-in for JPush (cn.jpush.android.api): only what the app calls. */
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A notification as the receiver gets it; notificationExtras is the JSON text of its extras.
 */
public class NotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public String notificationExtras;
}
