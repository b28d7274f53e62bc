/*
 * Shared instance of the locked-recipe destination, built with the route name "RecipeLocked".
 */
package app.navigation;

import routing.NamedDestination;

public final class RecipeLockedDestination extends NamedDestination {
    public static final RecipeLockedDestination destination = new RecipeLockedDestination("RecipeLocked");

    public RecipeLockedDestination(String name) {
        super(name);
    }
}
