/*
 * Shared instance of the More destination, built with the route name "More".
 */
package app.navigation;

import routing.NamedDestination;

public final class MoreDestination extends NamedDestination {

    public static final MoreDestination destination = new MoreDestination("More");

    public MoreDestination(String name) {
        super(name);
    }
}
