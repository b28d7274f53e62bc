/*
 * Recipe instructions destination that carries a recipe id and a serving count as two query
 * parameters. buildPath turns RecipeInstructionsArguments into the concrete suffix, and
 * getPathPattern supplies the placeholder form. The two must keep the same key names and order to
 * line up.
 */
package app.navigation;

import routing.PathDestination;
import routing.PathDestination.PathArguments;

public final class RecipeInstructionsDestination extends PathDestination {
    public static final RecipeInstructionsDestination destination = new RecipeInstructionsDestination("RecipeInstructions");

    public RecipeInstructionsDestination(String name) {
        super(name);
    }

    @Override
    public final String buildPath(PathArguments args) {
        RecipeInstructionsArguments arguments = (RecipeInstructionsArguments) args;
        // With recipeId 7 and servings 4 this yields "?id=7&servings=4"; the key is id, not
        // recipeId, to match the pattern below.
        return "?id=" + arguments.recipeId + "&servings=" + arguments.servings;
    }

    @Override
    public final String getPathPattern() {
        return "?id={id}&servings={servings}";
    }

    public static final class RecipeInstructionsArguments implements PathArguments {
        public final long recipeId;
        /**
         * Not range-checked, so zero or negative counts pass straight into the path.
         */
        public final int servings;

        public RecipeInstructionsArguments(
                long recipeId,
                int servings
        ) {
            this.recipeId = recipeId;
            this.servings = servings;
        }

        @Override
        public String toString() {
            return "Arguments(id=" + recipeId + ", servings=" + servings + ')';
        }

        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof RecipeInstructionsArguments)) {
                return false;
            }
            // Both fields must match for equality, mirroring the fields hashCode combines.
            RecipeInstructionsArguments that = (RecipeInstructionsArguments)other;
            if(this.recipeId != that.recipeId) {
                return false;
            }
            if(this.servings != that.servings) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines both fields with multiplier 31: recipeId 7 and servings 4 give 7*31+4 =
            // 221.
            return Long.hashCode(recipeId) * 31 + Integer.hashCode(servings);
        }
    }
}
