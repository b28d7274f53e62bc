/*
 * Describes the bottom navigation tabs, each pairing a destination's route string with string and
 * drawable resource ids for its label and icon. The four shared tab instances take their routes
 * from the matching destination instances through getRoute. A tab and its destination therefore
 * use the same route string, and renaming a destination changes its tab's route with it.
 */
package app.navigation;

import com.drarerex.sudachi.R;

public abstract class BottomNavItem {
    public final String route;
    
    /**
     * Boxed ids, so the constructor accepts null; each tab shown passes real R resource ids.
     */
    public final Integer titleRes;
    
    public final Integer iconRes;

    public BottomNavItem(String route, Integer titleRes, Integer iconRes) {
        this.route = route;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
    
    public static final class RecipesTab extends BottomNavItem {
        /**
         * Reading RecipesDestination.destination here initialises that class first, so its route
         * exists before this tab is built.
         */
        public static final RecipesTab tab = new RecipesTab(RecipesDestination.destination.getRoute(), R.string.recipes_tab_name, R.drawable.ic_recipes);
        
        public RecipesTab(String route, Integer titleRes, Integer iconRes) {
            super(route, titleRes, iconRes);
        }
    }
    
    public static final class FavouritesTab extends BottomNavItem {
        public static final FavouritesTab tab = new FavouritesTab(FavouritesDestination.destination.getRoute(), R.string.favourites_tab_name, R.drawable.ic_bookmark);
        
        public FavouritesTab(String route, Integer titleRes, Integer iconRes) {
            super(route, titleRes, iconRes);
        }
    }
    
    public static final class ShoppingListTab extends BottomNavItem {
        
        /**
         * Route comes from ShoppingListDestination, so the tab and that screen share one route
         * string.
         */
        public static final ShoppingListTab tab = new ShoppingListTab(ShoppingListDestination.destination.getRoute(), R.string.list_tab_name, R.drawable.ic_list);
        
        public ShoppingListTab(String route, Integer titleRes, Integer iconRes) {
            super(route, titleRes, iconRes);
        }
    }
    
    public static final class MoreTab extends BottomNavItem {
        public static final MoreTab tab = new MoreTab(MoreDestination.destination.getRoute(), R.string.more_tab_name, R.drawable.ic_more);
        
        public MoreTab(String route, Integer titleRes, Integer iconRes) {
            super(route, titleRes, iconRes);
        }
    }
}
