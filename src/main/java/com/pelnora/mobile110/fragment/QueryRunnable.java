/*
 * Runs the fragment's bind-result query again; LicenseAddFragment posts it with a two-second
 * delay.
 */
package com.pelnora.mobile110.fragment;

class QueryRunnable implements Runnable
{
    final LicenseAddFragment fragment;
    
    QueryRunnable(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void run() {
		fragment.startQuery();
	}
}
