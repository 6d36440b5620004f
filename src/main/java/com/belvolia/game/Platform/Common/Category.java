/*
 * A fixed set of game categories, each holding a short label and a screen title; getCategory
 * returns the constant itself.
 */
package com.belvolia.game.Platform.Common;

/**
 * The game categories; the list's <category> text names one of them.
 */
public enum Category implements CategoryItem {
    DressUp("装扮", "装扮游戏"),
    Shooting("射击", "射击游戏"),
    Adventure("冒险", "冒险游戏"),
    Puzzle("益智", "益智游戏");

    /** The short name shown in a game's details line. */
    public final String label;
    /** The title of the category's screen. */
    public final String title;

    Category(String label, String title) {
        this.label = label;
        this.title = title;
    }

    @Override
    public Category getCategory() {
        return this;
    }

    /**
     * Matching on the constant name is exact and case-sensitive, so an unknown, differently cased
     * or null name returns null.
     */
    public static Category fromName(String name) {
        for (Category category : values()) {
            if (category.name().equals(name)) {
                return category;
            }
        }
        return null;
    }
}
