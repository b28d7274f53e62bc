/*
 * Empty implementation of b_2; d_2 creates one per parser.
 */
package androidx.compose.foundation;

public final class c_2 implements b_2 {
	
}
