// Stands in for MagicIndicator (net.lucode.hackware.magicindicator); the real library is not served
// by any registry here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that knows where its content (the text) is, for indicators that fit the content. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
