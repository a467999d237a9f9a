/*
 * A click listener shared by all three photo views. setValue stores the view model and returns
 * itself, or null when given null, so a missing view model leaves the photo views without a
 * listener; each click hands the clicked view to onDeletePhoto.
 */
package com.pelnora.mobile110.databinding;

import com.pelnora.mobile110.viewmodel.DeblockingViewModel;

public class DeletePhotoClickListener implements android.view.View.OnClickListener{
    private DeblockingViewModel value;
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onDeletePhoto(arg0); 
    }
    public DeletePhotoClickListener setValue(DeblockingViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
}
