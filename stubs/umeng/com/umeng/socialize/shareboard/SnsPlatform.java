/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** One entry of the share board: a platform, or a button the app added (then mPlatform is null). */
public class SnsPlatform {

    /** The entry's keyword: the platform's name, or the keyword the app gave its button. */
    public String mKeyword;
    /** The text shown on the board. */
    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(String keyword, String showWord, SHARE_MEDIA platform) {
        mKeyword = keyword;
        mShowWord = showWord;
        mPlatform = platform;
    }

    @Override
    public String toString() {
        return "SnsPlatform{" + mKeyword + "}";
    }
}
