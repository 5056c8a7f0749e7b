/*
 * Describes one card for the result list: its function type, a colour level, optional text
 * arguments and whether it may be shown. Cards sort by level first, RED before BLUE, then by a
 * random draw fixed per card. The constructor's switch has only a default branch, which clears
 * canShow.
 */
package com.bravalin.management.nmd.modules.result.models;

import androidx.annotation.NonNull;

import com.brivetix.common.rx.RxManager;
import com.bravalin.management.nmd.model.FunctionType;
import com.bravalin.management.nmd.modules.result.view.FunctionCardView;

import java.util.Random;

public class FunctionCardModel implements Comparable<FunctionCardModel> {
    public String[] arg;
    public FunctionCardView.Level level = FunctionCardView.Level.BLUE;
    public FunctionType type;
    public boolean canShow = true;
    /**
     * Drawn once from 0–99 when the card is built, so it stays fixed for the card's whole life.
     */
    private final int order = new Random().nextInt(100);

    public FunctionCardModel(FunctionType type, int fromMainUI) {
        this.type = type;
        switch (type) {
            default:
                canShow = false;
                break;
        }
    }


    public boolean canShow() {
        return canShow;
    }

    public String[] getArg() {
        return arg;
    }

    public FunctionCardView.Level getLevel() {
        return level;
    }

    public FunctionType getType() {
        return type;
    }

    public void setLevel(FunctionCardView.Level level) {
        this.level = level;
    }

    public void setType(FunctionType type) {
        this.type = type;
    }

    public void updateData() {
        RxManager.execute(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    default:
                        break;
                }

            }
        });
    }


    @Override
    public int compareTo(@NonNull FunctionCardModel o) {
        // The comparison runs o's level against this one, so a higher enum ordinal sorts first: a
        // BLUE card against a RED one gives RED.compareTo(BLUE) = 1, and the BLUE card goes after.
        int ret = o.getLevel().compareTo(level);
        // Equal levels compare by a random number each card draws once, so cards of the same level
        // come out in a random order that stays the same while a list is sorted.
        if (ret == 0) {
            return Integer.compare(order, o.order);
        }
        return ret;
    }
}
