/* Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): only what the apps call. */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** A different tab was tapped: {@code index} is now selected, {@code old} was before. */
    void onSelected(int index, int old);

    /** The selected tab was tapped again. */
    void onRepeat(int index);
}
