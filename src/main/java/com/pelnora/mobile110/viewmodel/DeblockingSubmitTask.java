/*
 * Compresses the images listed in the Deblocking view model and uploads them all, handing the
 * outcome to a DeblockingUploadCallback that holds this task so it can reach that view model.
 */
package com.pelnora.mobile110.viewmodel;

import com.common.task.EventTask;
import com.pelnora.util.ImageUtils;

class DeblockingSubmitTask extends EventTask {
    final DeblockingViewModel viewModel;

    DeblockingSubmitTask(DeblockingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object run(Object data) {
        ImageUtils.compressAll(ImageUtils.compressImages(viewModel.imagePaths), new DeblockingUploadCallback(this));
        return null;
    }
}
