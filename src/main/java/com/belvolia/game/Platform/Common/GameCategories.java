/*
 * Returns a new, modifiable list of all categories in declaration order.
 */
package com.belvolia.game.Platform.Common;

import java.util.ArrayList;
import java.util.Arrays;

public class GameCategories {
    public static ArrayList<Category> getCategories() {
        return new ArrayList<>(Arrays.asList(Category.values()));
    }
}
