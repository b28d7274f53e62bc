/*
 * Shared instance of the Favourites destination, built with the route name "Favourites".
 */
package app.navigation;

import routing.NamedDestination;

public final class FavouritesDestination extends NamedDestination {
    
    public static final FavouritesDestination destination = new FavouritesDestination("Favourites");
    
    public FavouritesDestination(String name) {
        super(name);
    }
}
