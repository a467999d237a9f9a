/*
 * Completes an unlock submission after the images are uploaded: the upload result string goes to
 * the unlock request together with the numbers, platforms and chosen car number from the view
 * model.
 */
package com.pelnora.mobile110.viewmodel;

import com.pelnora.mobile110.activity.DeblockingActivity;
import com.pelnora.mobile110.api.RequestManager;
import com.pelnora.util.ResultCallback;

class DeblockingUploadCallback implements ResultCallback {
    final DeblockingSubmitTask parent;

    DeblockingUploadCallback(DeblockingSubmitTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        // The response handler casts the activity to DeblockingActivity, so this view model must
        // be hosted by one; loading is cleared after the activity is told.
        RequestManager.getInstance().unlockCars(parent.viewModel.numbers.get(), parent.viewModel.allPlatforms.get(), parent.viewModel.selectedCarNumber.get(),
                result, response -> {
            ((DeblockingActivity) parent.viewModel.activity).onUnlockSubmitted();
            parent.viewModel.loading.set(false);
        });
    }

    @Override
    public void onFailure() {
        parent.viewModel.loading.set(false);
    }
}
