package com.common.adapter;

/**
 * Tells a list adapter which view holder class shows the item at a position.
 */
public interface ViewHolderTypeProvider {

    Class<? extends ViewHolderBase> getViewHolderType(int position);
}
