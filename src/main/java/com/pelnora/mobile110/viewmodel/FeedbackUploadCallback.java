/*
 * Sends the feedback once images are uploaded, passing the upload result string as the image
 * argument and the view model as the request callback; a failed upload only clears the loading
 * flag.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.util.ResultCallback;

class FeedbackUploadCallback implements ResultCallback {
    final FeedbackSubmitTask parent;

    FeedbackUploadCallback(FeedbackSubmitTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        RequestManager.getInstance().submitFeedback(parent.viewModel.reason, parent.viewModel.call.get(), result,
                parent.viewModel.content.get(), parent.viewModel.hideContent, parent.viewModel.type, parent.viewModel);
    }

    @Override
    public void onFailure() {
        parent.viewModel.loading.set(false);
    }
}
