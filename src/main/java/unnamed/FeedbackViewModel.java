/*
 * Sends a complaint's feedback to the remote API and exposes the outcome as LiveData.
 * submitFeedback builds the request from the stored auth parameters plus three feedback fields,
 * then enqueues it with a FeedbackCallback that holds this view model. The LiveData is created
 * once in the constructor, and the getter always returns that same instance.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.bridevel.fleeksoft.swmccitizen.App;
import com.bridevel.fleeksoft.swmccitizen.Result;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewModel extends ViewModel {
    private androidx.lifecycle.MutableLiveData<Result<CardItem>> feedbackResult;

    public final void submitFeedback(String complainId, String feedbackReview, String finalFeedbackType) {
        Intrinsics.checkNotNullParameter(complainId, "complainId");
        Intrinsics.checkNotNullParameter(feedbackReview, "feedbackReview");
        Intrinsics.checkNotNullParameter(finalFeedbackType, "finalFeedbackType");
        // The three feedback keys are added to the map that getAuthParams returns, so the auth
        // values and the feedback travel in one parameter set.
        Map<String, String> params = App.Companion.getPrefs().getAuthParams();
        params.put("complain_id", complainId);
        params.put("feedback_text", feedbackReview);
        params.put("feedback_type", finalFeedbackType);
        App.Companion.getRepo().getRemoteSource().getApiService().submitFeedback(params).enqueue(new FeedbackCallback<>(this));
    }

    public FeedbackViewModel() {
        androidx.lifecycle.MutableLiveData<Result<CardItem>> liveData = new androidx.lifecycle.MutableLiveData<>();
        this.feedbackResult = liveData;
    }

    public final androidx.lifecycle.MutableLiveData<Result<CardItem>> getFeedbackResult() {
        return this.feedbackResult;
    }
}
