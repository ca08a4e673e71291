/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only what the apps call. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator. Exactly one title is selected at a time.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
