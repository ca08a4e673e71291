/* Stand-in for AndroidAutoSize (me.jessyan.autosize.internal): only what the app calls. */
package me.jessyan.autosize.internal;

/**
 * Implemented by a screen that gives its own design size: the width (or height) in dp its layouts
 * were drawn for.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
