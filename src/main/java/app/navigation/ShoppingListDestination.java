/*
 * Shared instance of the shopping list destination, built with the route name "ShoppingList".
 */
package app.navigation;

import routing.NamedDestination;

public final class ShoppingListDestination extends NamedDestination {
    public static final ShoppingListDestination destination = new ShoppingListDestination("ShoppingList");

    public ShoppingListDestination(String name) {
        super(name);
    }
}
