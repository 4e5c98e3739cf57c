// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark under the tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each tab (and its text) lies in the navigator, after every layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
