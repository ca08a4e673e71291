package com.fendarel.severalmedia.utils;

import com.fendarel.severalmedia.R;
import com.fendarel.severalmedia.app.AppApplicationMVVM;

/**
 * App-wide constants. The server addresses derive from the string resource base_url (the API
 * base URL), so they are read once, when this class is first used after the Application started.
 */
public class Const {

    /**
     * Client credential: sent as channelKey with the start data and handed to H5 pages as
     * "Authorization". The real value is not known; this is a placeholder.
     */
    public static final String AUTHORIZATION = "YOUR_CHANNEL_KEY";

    /**
     * SP key of the chosen font scale (a float, 0 when never chosen).
     */
    public static final String CHANGE_FONT_SIZE = "changeFontSize";

    /**
     * Column id of the video channel (parent of the video tab's sub-columns).
     */
    public static final int VIDEO_COLUMN = 2;

    /**
     * Base of the H5 pages; paths such as "activity-detail?id=" are appended directly.
     */
    public static final String WEB_LINK = baseUrl() + "h5/";

    /**
     * Prefix of relative image paths (DraftDetailBean.thumb).
     */
    public static final String WEB_IMAG_URL = baseUrl() + "upload/";

    /**
     * The API base URL from R.string.base_url, ending with "/".
     */
    public static String baseUrl() {
        AppApplicationMVVM app = AppApplicationMVVM.getInstance();
        if (app == null) {
            throw new IllegalStateException("base_url is read before the Application was created");
        }
        String url = app.getString(R.string.base_url);
        return url.endsWith("/") ? url : url + "/";
    }
}
