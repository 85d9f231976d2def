/*
 * Turns an API response into a Result on the view model's feedback LiveData, carrying the returned
 * CardItem on success.
 */
package unnamed;

import com.bridevel.fleeksoft.swmccitizen.Result;

/** Ends a feedback submission in the view model's result: Success, or an Error with the message. */
final class FeedbackCallback<T> implements ApiCallback<CardItem> {
    private final FeedbackViewModel viewModel;

    FeedbackCallback(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResult(ApiResponse<CardItem> response) {
        if (response.isSuccess()) {
            viewModel.getFeedbackResult().setValue(new Result.Success<>(response.getData()));
        } else {
            String message = response.getMessage();
            // A null server message becomes "Unknown error", so the Error always carries text.
            viewModel.getFeedbackResult().setValue(new Result.Error<>(message == null ? "Unknown error" : message, null));
        }
    }
}
