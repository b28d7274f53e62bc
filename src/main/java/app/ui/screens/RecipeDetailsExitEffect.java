package app.ui.screens;

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel;

import r0.j0_2;
import r0.j1_2;

import viewmodeljobs.RecipeDetailsExitJob;

public final class RecipeDetailsExitEffect implements j0_2 {

  public final RecipeDetailsViewModel viewModel;
  public final j1_2 timeSource;

  public RecipeDetailsExitEffect(RecipeDetailsViewModel viewModel, j1_2 timeSource) {
    this.viewModel = viewModel;
    this.timeSource = timeSource;
  }

  @Override
  public void f() {
    // milliseconds since the stored start time, handed to a job in the view model's scope
    long diff = System.currentTimeMillis() - timeSource.a();
    // This matches the shopping-list effect: the milliseconds are measured when f runs and passed
    // as a fixed value to the recipe details job.
    com.google.protobuf.d2_2.k(androidx.activity.e0_2.o(viewModel), null, null,
        new RecipeDetailsExitJob(viewModel, diff, null), 3);
  }
}
