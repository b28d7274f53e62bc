/*
 * Shared instance of the password-recovery destination, built with the route name
 * "ForgotPassword".
 */
package app.navigation;

import routing.NamedDestination;

public final class ForgotPasswordDestination extends NamedDestination {
    
    public static final ForgotPasswordDestination destination = new ForgotPasswordDestination("ForgotPassword");
    
    public ForgotPasswordDestination(String name) {
        super(name);
    }
}
