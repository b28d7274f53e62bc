package app.ui.screens;

import com.drarerex.recipesapp.ui.viewmodels.ShoppingListViewModel;

import r0.j0_2;
import r0.j1_2;

import viewmodeljobs.ShoppingListExitJob;

public final class ShoppingListExitEffect implements j0_2 {
  public final ShoppingListViewModel viewModel;

  public final j1_2 timeSource;

  public ShoppingListExitEffect(ShoppingListViewModel viewModel, j1_2 timeSource) {
    this.viewModel = viewModel;
    this.timeSource = timeSource;
  }

  @Override
  public void f() {
    // milliseconds since the stored start time, handed to a job in the view model's scope
    long diff = System.currentTimeMillis() - timeSource.a();
    // The elapsed time is fixed when f runs, so any delay before the job starts is not counted in
    // diff.
    com.google.protobuf.d2_2.k(androidx.activity.e0_2.o(viewModel), null, null,
        new ShoppingListExitJob(viewModel, diff, null), 3);
  }
}
