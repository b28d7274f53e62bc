/*
 * Destination that addresses a recipe page through a single pageIdKey query parameter. The pattern
 * holds a {pageIdKey} placeholder, while buildPath ignores its arguments and always fills in the
 * same value. RecipePageArguments has no fields, so every instance equals every other.
 */
package app.navigation;

import routing.PathDestination;
import routing.PathDestination.PathArguments;

public final class RecipePageDestination extends PathDestination {
    public static final RecipePageDestination destination = new RecipePageDestination("RecipeDetails");
    
    /**
     * Serves as both the parameter name and the placeholder name, giving the pattern
     * "?pageIdKey={pageIdKey}".
     */
    public static final String pageIdKey = "pageIdKey";

    public RecipePageDestination(String name) {
        super(name);
    }
    
    @Override
    public final String buildPath(PathArguments args) {
        // The page id is always 0
        return "?" + pageIdKey + "=0";
    }

    @Override
    public final String getPathPattern() {
        return "?" + pageIdKey + "={" + pageIdKey + "}";
    }

    public static final class RecipePageArguments implements PathArguments {
        @Override
        public String toString() {
            return "Arguments(id=0)";
        }

        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof RecipePageArguments)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Evaluates to the constant 0, consistent with equals treating all instances as equal.
            return Long.hashCode(0L);
        }
    }
}
