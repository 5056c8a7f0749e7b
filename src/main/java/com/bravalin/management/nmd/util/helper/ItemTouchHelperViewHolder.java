package com.bravalin.management.nmd.util.helper;

/**
 * Interface notifying an item's interaction with the drag and swipe handling.
 *
 */
public interface ItemTouchHelperViewHolder  {

    /**
     * Called when an item is first registered as being moved or swiped.
     *
     */
    void onItemSelected();

    /**
     * Called when the move or swipe has completed, and the active item
     * state should be cleared.
     */
    void onItemClear() ;
}
