/*
 * Shared instance of the sign-up destination, built with the route name "SignUp".
 */
package app.navigation;

import routing.NamedDestination;

public final class SignUpDestination extends NamedDestination {

    public static final SignUpDestination destination = new SignUpDestination("SignUp");

    public SignUpDestination(String name) {
        super(name);
    }
}
