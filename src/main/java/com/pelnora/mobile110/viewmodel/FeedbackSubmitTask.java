/*
 * Submits feedback from the view model, first compressing and uploading attached images when there
 * are any.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.task.EventTask;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.util.ImageUtils;

class FeedbackSubmitTask extends EventTask {
    final FeedbackViewModel viewModel;

    FeedbackSubmitTask(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object run(Object data) {
        // With no images the upload step is skipped and feedback is sent directly with null as the
        // image argument; the view model itself serves as the request callback.
        if (viewModel.imagePaths.size() > 0) {
            ImageUtils.compressAll(ImageUtils.compressImages(viewModel.imagePaths), new FeedbackUploadCallback(this));
        } else {
            RequestManager.getInstance().submitFeedback(viewModel.reason, viewModel.call.get(), null, viewModel.content.get(),
                    viewModel.hideContent, viewModel.type, viewModel);
        }
        return null;
    }
}
