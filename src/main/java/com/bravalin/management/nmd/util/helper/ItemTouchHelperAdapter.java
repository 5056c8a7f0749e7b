package com.bravalin.management.nmd.util.helper;

/**
 * Interface to listen for a move or dismissal event of a list item.
 *
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     */
    boolean onItemMove(int fromPosition, int toPosition);
    /**
     * Called when an item has been dismissed by a swipe.
     *
     */
    void onItemDismiss(int position);
}
