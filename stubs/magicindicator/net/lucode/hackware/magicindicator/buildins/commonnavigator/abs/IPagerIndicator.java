/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what the apps call. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark drawn under the titles of a CommonNavigator (a View laid over the title row).
 */
public interface IPagerIndicator {

    /** The title views, in order; they share the indicator's coordinates. */
    void onTitleViewsChanged(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
