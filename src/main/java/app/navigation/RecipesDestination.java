/*
 * Shared instance of the Recipes destination, built with the route name "Recipes".
 */
package app.navigation;

import routing.NamedDestination;

public final class RecipesDestination extends NamedDestination {
    public static final RecipesDestination destination = new RecipesDestination("Recipes");
    
    public RecipesDestination(String name) {
        super(name);
    }
}
