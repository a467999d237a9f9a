/*
 * Holds the header's CommonFormState: refresh only keeps a reference in headerData, so views read
 * the state's own fields through it.
 */
package com.pelnora.mobile110.viewmodel;

import android.content.Context;

import com.common.viewmodel.ViewHolderViewModel;

public class LostChildrenNotifyHeaderViewModel extends ViewHolderViewModel<CommonFormState> {

    public CommonFormState headerData;

    public LostChildrenNotifyHeaderViewModel(Context context) {
        super(context);
    }

    @Override
    public void refresh(CommonFormState data) {

        headerData = data;
    }
}
