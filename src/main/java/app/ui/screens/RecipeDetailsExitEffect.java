package app.ui.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.LongState;
import androidx.lifecycle.ViewModelKt;

import com.drarerex.recipesapp.ui.viewmodels.RecipeDetailsViewModel;

import app.ui.state.TrackTimeSpentCoroutineKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecipeDetailsExitEffect implements DisposableEffectResult {

  public final RecipeDetailsViewModel viewModel;
  public final LongState timeSource;

  public RecipeDetailsExitEffect(RecipeDetailsViewModel viewModel, LongState timeSource) {
    this.viewModel = viewModel;
    this.timeSource = timeSource;
  }

  @Override
  public void dispose() {
    // milliseconds since the stored start time, handed to a job in the view model's scope
    long diff = System.currentTimeMillis() - timeSource.getLongValue();
    // This matches the shopping-list effect: the milliseconds are measured when dispose runs and
    // passed as a fixed value to the recipe details job.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT,
        (scope, continuation) -> TrackTimeSpentCoroutineKt.trackTimeSpentOnRecipe(viewModel, diff, continuation));
  }
}
