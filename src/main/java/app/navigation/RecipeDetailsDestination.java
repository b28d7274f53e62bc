/*
 * Recipe details destination that carries a recipe id as a query string. buildPath turns
 * RecipeDetailsArguments into the concrete suffix, and getPathPattern gives the matching
 * placeholder form. Both must use the same key name, recipeId, for the built path to match the
 * pattern.
 */
package app.navigation;

import routing.PathDestination;
import routing.PathDestination.PathArguments;

public final class RecipeDetailsDestination extends PathDestination {
    public static final RecipeDetailsDestination destination = new RecipeDetailsDestination("RecipeDetails");

    public RecipeDetailsDestination(String name) {
        super(name);
    }

    @Override
    public final String buildPath(PathArguments args) {
        // The unchecked cast throws ClassCastException for any other PathArguments type; recipeId
        // 42 gives "?recipeId=42".
        return "?recipeId=" + ((RecipeDetailsArguments) args).recipeId;
    }

    @Override
    public final String getPathPattern() {
        return "?recipeId={recipeId}";
    }

    public static final class RecipeDetailsArguments implements PathArguments {
        public final long recipeId;

        public RecipeDetailsArguments(
                long recipeId
        ) {
            this.recipeId = recipeId;
        }

        @Override
        public String toString() {
            return "Arguments(recipeId=" + recipeId + ')';
        }

        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof RecipeDetailsArguments)) {
                return false;
            }
            RecipeDetailsArguments that = (RecipeDetailsArguments)other;
            // Equality rests on recipeId alone, which matches hashCode below.
            if(this.recipeId != that.recipeId) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return Long.hashCode(recipeId);
        }
    }
}
