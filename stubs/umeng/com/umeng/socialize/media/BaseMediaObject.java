/* Stand-in for Umeng share (com.umeng.socialize): only what the apps call. */
package com.umeng.socialize.media;

/** Something that can be shared, with an optional thumbnail. */
public abstract class BaseMediaObject {

    private UMImage mThumb;

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
