/*
 * Pairs a piece of text with an optional source range. a(begin, end) cuts the text and moves the
 * range with it.
 */
package androidx.compose.foundation;

import zf.x_2;

public final class f_2 {
    public final CharSequence a;
    public final x_2 b;

    // a piece of text with an optional source position
    public f_2(CharSequence content, x_2 range) {
        if (content == null) {
            throw new NullPointerException("content must not be null");
        } else {
            this.a = content;
            this.b = range;
        }
    }


    public final f_2 a(int beginIndex, int endIndex) {

        CharSequence sequence = this.a.subSequence(beginIndex, endIndex);
        x_2 range = this.b;
        x_2 subRange;
        if (range != null) {
            // The new range keeps x_2 field a and adds beginIndex to b. For example, start 10
            // sliced 3..7 gives start 13 and length 4. An empty slice drops the range.
            int start = range.b + beginIndex;
            int length = endIndex - beginIndex;
            if (length != 0) {
                subRange = new x_2(range.a, start, length);
            } else {
                subRange = null;
            }
        } else {
            subRange = null;
        }

        return new f_2(sequence, subRange);
    }

}
