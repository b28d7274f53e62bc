/*
 * Builds a line-based parser from a builder and runs it over text. Plugins implementing d_2.b_2
 * first edit an a_2 builder through a_2.a. The constructor then copies the builder's lists and its
 * option, and extends list a with one g_2.s entry per class in the builder's set. Each call to
 * a(String) gives a new g_2 state one line at a time and finishes it. It then hands an l_2 built
 * over the state's entries to every block, and passes the resulting document through every e_2
 * post-processor in order.
 */
package androidx.compose.foundation;

import androidx.lifecycle.v_2;

import com.google.android.gms.internal.ads.u00;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import wf.g_2;
import wf.l_2;

import zf.s_2;

public final class d_2 {
    /**
     * Plugin that gets to configure the builder.
     */
    public interface b_2 extends pf.a_2 {
        /**
         *
         * @param builder the builder used to build the parser.
         */
        void a(a_2 builder);
    }

    public final ArrayList a;
    public final c_2 c;
    public final ArrayList d;
    public final ArrayList b;
    public final ag.a_2 e;

    public d_2(a_2 builder) {
        ArrayList a1 = builder.a;
        Set d = builder.d;
        LinkedHashSet r = g_2.r;
        ArrayList list = new ArrayList();
        list.addAll(a1);

        // then the entry that g_2.s maps each class of the set to
        Iterator it = d.iterator();

        while (true){
            if (!it.hasNext()) {
                break;
            }

            Class type = (Class) it.next();
            // These entries come after the builder's own, in the set's iteration order.
            list.add(g_2.s.get(type));
        }

        this.a = list;
        this.c = new c_2();
        this.d = builder.c;
        this.b = builder.b;
        this.e = builder.e;
        u00 u = new u00(this.b, 7, new v_2(1));

        new l_2(u);
    }
    /**
     * Feeds the input line by line, then runs every post-processor on the result.
     *
     * @param input the text to parse
     * @return a parsed {@link zf.s_2} representing the AST of the provided input.
     */
    public final s_2 a(String input) {
        if (input == null) {
            throw new NullPointerException("input must not be null");
        } else {
            Object s = g_2.r;
            ArrayList first = this.a;
            ArrayList second = this.b;
            ag.a_2 option = this.e;
            c_2 factory = this.c;
            // A new state on each call means separate parses share no state, though they share the
            // lists passed in.
            g_2 state = new g_2(first, factory, second, option);
            int from = 0;

            while (true) {
                int length = input.length();
                int idx;
                // Scans from the start of the current line to the next '\n' or '\r', or to the end
                // of the input.
                for(idx = from; idx < length; ++idx) {
                    char c = input.charAt(idx);
                    if (c == '\n' || c == '\r') {
                        break;
                    }
                }

                // no line break left
                if (idx == length) {
                    // Feeds the final segment unless it is empty after a break. "a\n" feeds only
                    // "a", because from ends at 2, which equals the length. "" feeds nothing, and
                    // "abc" feeds "abc".
                    if (input.length() > 0 && (from == 0 || from < input.length())) {
                        state.i(input.substring(from));
                    }

                    // Runs once after the last line, with the current size of state.p.
                    state.f(state.p.size());
                    List<cg.a_2> entries = state.l;
                    v_2 lookup = state.o;
                    // The l_2 is built from the state's entries and lookup, and every block in
                    // state.q receives the same instance.
                    u00 u = new u00(entries, 7, lookup);
                    l_2 l = new l_2(u);
                    Iterator blocks = ((ArrayList) state.q).iterator();
                    while (blocks.hasNext()) {
                        bg.c_2 block = (bg.c_2) blocks.next();
                        block.a(l);
                    }
                    s_2 a = state.n.a;
                    // Each post-processor receives the node returned by the one before it, in the
                    // order of the builder's list c.
                    Iterator processors = this.d.iterator();
                    while (processors.hasNext()) {
                        e_2 e = (e_2) processors.next();
                        a = e.a(a);
                    }
                    return a;
                }
                state.i(input.substring(from, idx));

                // A "\r\n" pair counts as one break. For "a\r\nb", idx is 1 and from becomes 3, so
                // the next line is "b". "a\n\nb" yields "a", "", "b".
                from = idx + 1;
                if (from < input.length() && input.charAt(idx) == '\r' && input.charAt(from) == '\n') {
                    from = idx + 2;
                }
            }
        }
    }
    /**
     * Collects the settings the parser is built from.
     */
    public static final class a_2 {
        public final ArrayList a = new ArrayList();
        public final ArrayList b = new ArrayList();
        public final ArrayList c = new ArrayList();

        /**
         * Holds the g_2.r set itself rather than a copy, so changes made through it show up in
         * g_2.r.
         */
        public final LinkedHashSet d;
        public final ag.a_2 e;

        public a_2() {
            LinkedHashSet r = g_2.r;
            this.d = r;
            this.e = ag.a_2.NONE;
        }

        /**
         * Only elements that also implement d_2.b_2 are given this builder; other plugins are
         * skipped. An element that is not a pf.a_2 fails the cast.
         */
        public final void a(Iterable plugins) {
            Iterator iterator = plugins.iterator();
            while (iterator.hasNext()) {
                pf.a_2 plugin = (pf.a_2) iterator.next();
                if (plugin instanceof b_2) {
                    ((b_2) plugin).a(this);
                }
            }
        }
    }
}
