/*
 * The grid-entry contract: each implementor reports the Category it stands for.
 */
package com.belvolia.game.Platform.Common;

/**
 * An entry of the category grid.
 */
public interface CategoryItem {
    Category getCategory();
}
