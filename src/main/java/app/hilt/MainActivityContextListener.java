/*
 * Context-available callback that injects a HiltMainActivity on the first call only, flipping its
 * injected flag first. The generated component must implement MainActivityInjector, and the
 * activity must be a MainActivity, or the casts fail with ClassCastException.
 */
package app.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.drarerex.recipesapp.MainActivity;

public final class MainActivityContextListener implements OnContextAvailableListener {
  public final HiltMainActivity activity;

  public MainActivityContextListener(HiltMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.generatedComponent()).inject((MainActivity) activity);
    }
  }
}
