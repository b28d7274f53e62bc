package androidx.compose.foundation;

import zf.s_2;

/**
 * Registered in the builder's c list; d_2.a applies them in that order.
 */
public interface e_2 {
    /**
     * Applied to the parsed document after parsing; the returned node
     * is passed on to the next one.
     */
    s_2 a(s_2 document);
}
