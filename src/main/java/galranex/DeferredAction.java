/*
 * Runs one deferred call on a target whose type depends on kind. Kind 0 re-applies a Controller's
 * own state, kind 1 executes a PendingTask, and kinds 2 to 4 and every other kind each act on one
 * member of their target.
 */
package galranex;

import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.ox2;
import com.google.android.gms.internal.ads.tl1;
import com.google.android.gms.internal.ads.ym1;

import tasks.PendingTask;

/**
 * Runnable that performs one of several deferred actions on its target, selected by {@code kind}.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each case casts target to the type its kind expects, so a mismatched target throws
        // ClassCastException only when run. Any kind outside 0 to 4 takes the default branch.
        switch (kind) {
            case 0: {
                Controller controller = (Controller) this.target;
                // The controller receives its own state field as read at run time, not as it was
                // at construction.
                controller.apply(controller.state);
                break;
            }
            case 1: {
                ((PendingTask) target).execute();
                break;
            }
            case 2: {
                g01 task = (g01) this.target;
                task.b.a.a(task.a, true);
                break;
            }
            case 3: {
                ((tl1) target).A4(5);
                break;
            }
            case 4: {
                ((ym1) this.target).C.e.v();
                break;
            }
            default: {
                ((ox2) this.target).a0 = true;
                break;
            }
        }
    }
}
