/*
 * Shared instance of the About destination, built with the route name "About".
 */
package app.navigation;

import routing.NamedDestination;

public final class AboutDestination extends NamedDestination {
    public static final AboutDestination destination = new AboutDestination("About");

    public AboutDestination(String name) {
        super(name);
    }
}
