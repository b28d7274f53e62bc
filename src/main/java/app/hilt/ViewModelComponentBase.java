package app.hilt;

/**
 * Combines the view-model component interfaces; ViewModelComponentImpl fills in its methods.
 */
public abstract class ViewModelComponentBase implements qd.c_2.d_2,
    ud.a_2 {
}
