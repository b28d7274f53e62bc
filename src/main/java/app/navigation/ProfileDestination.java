/*
 * Shared instance of the Profile destination, built with the route name "Profile".
 */
package app.navigation;

import routing.NamedDestination;

public final class ProfileDestination extends NamedDestination {

    public static final ProfileDestination destination = new ProfileDestination("Profile");

    public ProfileDestination(String name) {
        super(name);
    }
}
