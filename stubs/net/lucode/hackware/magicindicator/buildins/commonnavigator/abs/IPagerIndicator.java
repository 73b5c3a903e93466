// Stands in for MagicIndicator (net.lucode.hackware.magicindicator); the real library is not served
// by any registry here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/** The indicator of a CommonNavigator (a View drawn under the titles). */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, given after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
