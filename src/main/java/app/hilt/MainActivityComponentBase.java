package app.hilt;

/**
 * Ties MainActivity injection to the activity-level component interfaces.
 */
public abstract class MainActivityComponentBase implements MainActivityInjector,
    qd.a_2,
    qd.e_2,
    ud.a_2 {
}
