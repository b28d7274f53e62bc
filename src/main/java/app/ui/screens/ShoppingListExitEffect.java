package app.ui.screens;

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableLongState;

import app.ui.state.ShoppingListTrackTimeCoroutineKt;

public final class ShoppingListExitEffect implements DisposableEffectResult {
  public final ShoppingListViewModel viewModel;

  public final MutableLongState timeSource;

  public ShoppingListExitEffect(ShoppingListViewModel viewModel, MutableLongState timeSource) {
    this.viewModel = viewModel;
    this.timeSource = timeSource;
  }

  @Override
  public void dispose() {
    // milliseconds since the stored start time, handed to the view model's time tracking
    long diff = System.currentTimeMillis() - timeSource.getLongValue();
    // The elapsed time is fixed when dispose runs.
    ShoppingListTrackTimeCoroutineKt.trackTimeSpent(viewModel, diff);
  }
}
