package app.hilt;

/**
 * Combines RecipeApp injection with the application-level component interfaces.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
    rd.c_2.a_2,
    ud.a_2 {
}
