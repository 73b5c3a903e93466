// Stands in for LayoutManagerGroup (com.dingmouren.layoutmanagergroup); the real library is not
// served by any registry here.
package com.dingmouren.layoutmanagergroup.viewpager;

/** Page events of a {@link ViewPagerLayoutManager}. */
public interface OnViewPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** A page has left the screen; isNext is true when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** The list has come to rest on this page; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
