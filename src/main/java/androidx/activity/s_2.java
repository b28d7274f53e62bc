/*
 * Abstract callback that holds an enabled flag, an optional function field and a copy-on-write
 * list of d_2 entries, and leaves a() to subclasses.
 */
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class s_2 {
  public ke.a_2<xd.a0_2> c;

  public boolean a;

  public final CopyOnWriteArrayList<d_2> b;
  
  public s_2(boolean enabled) {
    a = enabled;
    b = new CopyOnWriteArrayList<>();
  }

  
  public abstract void a();
}
