package app.hilt;

/**
 * Combines the activity-level component interfaces into one base type.
 */
public abstract class ActivityComponentBase implements od.a_2,
    rd.a_2.a_3,
    rd.c_2.c_3,
    ud.a_2 {
}
