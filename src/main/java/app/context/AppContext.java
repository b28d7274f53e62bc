/*
 * Declares a scope element that resolves a continuation into a ContextResult and dispatches
 * transforms, stored under one shared key.
 */
package app.context;

import app.context.StateScope.Element;
import app.context.StateScope.Key;
import dispatch.ContextResult;

public interface AppContext extends Element {
    static final int DEFAULT_VALUE = 0;
    
    ContextResult resolve(
            Continuation next
            );
    
    void dispatch(Continuation<?> transform);
    
    public final class AppContextKey implements Key<AppContext> {
        /**
         * The one key instance under which an AppContext is stored in and looked up from a
         * StateScope.
         */
        public static final AppContextKey KEY = new AppContextKey();
    }
}
