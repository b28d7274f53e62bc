/*
 * Shared instance of the Upgrades destination, built with the route name "Upgrades".
 */
package app.navigation;

import routing.NamedDestination;

public final class UpgradesDestination extends NamedDestination {
    public static final UpgradesDestination destination = new UpgradesDestination("Upgrades");

    public UpgradesDestination(String name) {
        super(name);
    }
}
