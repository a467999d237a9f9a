/*
 * Event wrapping the MoveCarStatusBean passed to its constructor, stored by reference.
 */
package com.pelnora.mobile110.entity.event;

import com.pelnora.mobile110.entity.bean.MoveCarStatusBean;

public class MoveCarStatusEvent {
    public MoveCarStatusBean bean;

    public MoveCarStatusEvent(MoveCarStatusBean bean) {
        this.bean = bean;
    }
}
