/* Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): only what the apps call. */
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Returned by the builder: tells listeners about taps on the tab items.
 */
public class NavigationController {

    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();

    NavigationController() {
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    void dispatchSelected(int index, int old) {
        for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onSelected(index, old);
        }
    }

    void dispatchRepeat(int index) {
        for (OnTabItemSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onRepeat(index);
        }
    }
}
