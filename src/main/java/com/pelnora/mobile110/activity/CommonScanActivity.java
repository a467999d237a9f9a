/*
 * Supplies the common scan layout to BaseScanActivity and reacts to the outcome of the permission
 * request with code 100.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CommonScanActivity extends BaseScanActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_common;
    }

    @Override
    @PermissionFail(requestCode = 100)
    public void onPermissionFail() {
        finish();
    }

    @Override
    @PermissionSuccess(requestCode = 100)
    public void onPermissionSuccess() {
        // recreate runs onCreate again, so setup repeats now that the permission is granted.
        recreate();
    }
}
