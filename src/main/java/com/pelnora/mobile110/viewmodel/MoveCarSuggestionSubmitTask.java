/*
 * Sends a move-car suggestion in one request with the view model's sid, extra text, comment and
 * compressed images, then shows a success toast when the response arrives.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.task.EventTask;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.util.ImageUtils;
import com.pelnora.util.ToastManager;

class MoveCarSuggestionSubmitTask extends EventTask {
    final MoveCarSuggestionViewModel viewModel;

    MoveCarSuggestionSubmitTask(MoveCarSuggestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object run(Object data) {
        // Unlike the deblocking and feedback tasks, images go out in this same request with no
        // separate upload step.
        RequestManager.getInstance().submitWithImages(viewModel.sid, viewModel.extra.get(), viewModel.comment, ImageUtils.compressImages(viewModel.imagePaths),
                response -> ToastManager.getInstance().showToast(R.string.move_car_suggestion_commit_success));
        return null;
    }
}
