/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what the apps call. */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it is told about the pager's page changes.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
