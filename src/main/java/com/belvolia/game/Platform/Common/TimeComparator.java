/*
 * Sorts games newest first by swapping the operands of compareTo on their publish dates.
 */
package com.belvolia.game.Platform.Common;

import com.belvolia.game.Platform.GameInfo;

import java.util.Comparator;

/**
 * Orders games by publish date, newest first.
 */
public class TimeComparator implements Comparator<GameInfo> {
    @Override
    public int compare(GameInfo first, GameInfo second) {
        // A null publish date on the second game throws NullPointerException here.
        return second.getPublishDate().compareTo(first.getPublishDate());
    }
}
