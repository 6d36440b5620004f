package com.belvolia.game.Platform.Common;

import com.belvolia.game.Platform.GameInfo;

import java.util.Comparator;

/**
 * Orders games by title (the list's <title>, kept as the author), ascending.
 */
public class TitleComparator implements Comparator<GameInfo> {
    @Override
    public int compare(GameInfo first, GameInfo second) {
        return first.getAuthor().compareTo(second.getAuthor());
    }
}
