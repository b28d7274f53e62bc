/*
 * Wraps a function as the abstract callback, so a() calls the stored function with this callback.
 */
package androidx.activity;

/**
 * 包裹lambda表达式的回调
 */
public final class b0_2 extends s_2 {
  public final ke.l_2<s_2, xd.a0_2> d;

  public b0_2(
    ke.l_2<s_2, xd.a0_2> onBackPressed,
    boolean enabled
  ) {
    super(enabled);
    this.d = onBackPressed;
  }

  @Override
  public void a() {
    d.invoke(this);
  }
}
