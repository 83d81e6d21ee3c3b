// Stand-in for MagicIndicator (net.lucode.hackware), which no registry serves: where one title
// sits in the navigator, and where its text sits inside it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;
    public int mContentTop;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }
}
