/*
 * Shared instance of the login web view destination, built with the route name "loginWebview".
 */
package app.navigation;

import routing.NamedDestination;

public final class LoginWebviewDestination extends NamedDestination {
    public static final LoginWebviewDestination destination = new LoginWebviewDestination("loginWebview");

    public LoginWebviewDestination(String name) {
        super(name);
    }
}
