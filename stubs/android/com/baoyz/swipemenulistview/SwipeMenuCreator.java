/* Part of the SwipeMenuListView stand-in (see SwipeMenuListView). */
package com.baoyz.swipemenulistview;

/** Fills the menu that a row shows when it is swiped sideways. */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
