package com.pelnora.mobile110.entity.event;

/**
 * The page value is stored without any check against the listed range.
 */
public class HomeEvent {
    public int page;/** 1:电子护照 2:移徙首页 3:查务通 4:驾车首页*/

    public HomeEvent(int page) {
        this.page = page;
    }
}
