/*
 * Base for scope elements that hold a fixed key given at construction; getKey returns that field,
 * and every other StateScope operation delegates to Element.DefaultImpls, passing this element as
 * the receiver.
 */
package app.context;

import app.context.StateScope.Element;
import app.context.StateScope.Key;
import functions.BinaryFunction;

public abstract class ContextElement implements Element {

    @Override
    public <E extends Element> E get(Key<E> key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public final <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
        return Element.DefaultImpls.fold(this, initial, operation);
    }
    
    @Override
    public final Key<?> getKey() {
        return key;
    }

    /**
     * Public and final, so it is set once by the constructor and read directly or through getKey.
     */
    public final Key<?> key;

    public ContextElement(Key<?> key) {
        this.key = key;
    }

    @Override
    public final StateScope plus(StateScope context) {
        return Element.DefaultImpls.plus(this, context);
    }

    /**
     * Left overridable, unlike fold and plus, so a subclass can change how removal by key behaves.
     */
    @Override
    public StateScope minusKey(Key<?> key) {
        return Element.DefaultImpls.minusKey(this, key);
    }
}
