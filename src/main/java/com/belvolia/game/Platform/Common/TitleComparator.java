/*
 * Compares titles with their type's own compareTo; a null title on the first game throws
 * NullPointerException.
 */
package com.belvolia.game.Platform.Common;

import com.belvolia.game.Platform.GameInfo;

import java.util.Comparator;

/**
 * Orders games by title, ascending.
 */
public class TitleComparator implements Comparator<GameInfo> {
    @Override
    public int compare(GameInfo first, GameInfo second) {
        return first.getTitle().compareTo(second.getTitle());
    }
}
