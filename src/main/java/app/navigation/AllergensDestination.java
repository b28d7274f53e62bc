/*
 * Shared instance of the Allergens destination, built with the route name "Allergens".
 */
package app.navigation;

import routing.NamedDestination;

public final class AllergensDestination extends NamedDestination {
    public static final AllergensDestination destination = new AllergensDestination("Allergens");

    public AllergensDestination(String name) {
        super(name);
    }
}
