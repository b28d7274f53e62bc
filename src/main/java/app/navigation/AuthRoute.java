/*
 * Route values for the authentication flow, as five subclasses of one abstract type. Four carry no
 * state and expose a shared INSTANCE; because their constructors are still callable, each one
 * makes equality depend only on the class, returns a fixed hash and prints a short name. That lets
 * a held route be compared or used as a map key whichever instance it is. WebUrlRoute instead
 * carries a url and keeps Object's identity-based equals and hashCode, so two WebUrlRoutes with
 * the same url are not equal.
 */
package app.navigation;

public abstract class AuthRoute {
    public static final class LoginRoute extends AuthRoute {
        public static final LoginRoute INSTANCE = new LoginRoute();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any LoginRoute is equal to any other, since the class has no fields; the instanceof
            // test also returns false for null.
            if (!(other instanceof LoginRoute)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant hash keeps hashCode consistent with equals, because all LoginRoute
            // objects compare equal.
            return 1364005133;
        }

        @Override
        public final String toString() {
            // Short name returned as this route's text form.
            return "Login";
        }
    }
    
    public static final class WebUrlRoute extends AuthRoute {
        /**
         * Address carried by this route, stored as given with no null or format check.
         */
        public final String url;

        public WebUrlRoute(String url) {
            this.url = url;
        }
    }
    
    public static final class RecipeListRoute extends AuthRoute {
        public static final RecipeListRoute INSTANCE = new RecipeListRoute();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Same class-only equality as LoginRoute: any RecipeListRoute matches, and null or
            // other types do not.
            if (!(other instanceof RecipeListRoute)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Fixed value, valid because every RecipeListRoute is equal to every other.
            return -402044888;
        }

        @Override
        public final String toString() {
            return "RecipeList";
        }
    }
    
    public static final class ResetPasswordRoute extends AuthRoute {
        public static final ResetPasswordRoute INSTANCE = new ResetPasswordRoute();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any ResetPasswordRoute is equal to any other; null and other route types are
            // rejected.
            if (!(other instanceof ResetPasswordRoute)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 14203566;
        }

        @Override
        public final String toString() {
            return "ResetPassword";
        }
    }
    
    public static final class UpgradesScreenRoute extends AuthRoute {
        public static final UpgradesScreenRoute INSTANCE = new UpgradesScreenRoute();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any UpgradesScreenRoute is equal to any other; null and other route types are
            // rejected.
            if (!(other instanceof UpgradesScreenRoute)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 242798591;
        }

        @Override
        public final String toString() {
            return "UpgradesScreen";
        }
    }
    
}
