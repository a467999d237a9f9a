/*
 * Maps a SidBean to the string from its getSid, as an RxJava Func1 for a map step.
 */
package com.pelnora.mobile110.api;

import com.pelnora.mobile110.entity.bean.common.SidBean;

import rx.functions.Func1;

class SidMapper implements Func1<SidBean, String> {
    final RequestManager api;

    SidMapper(RequestManager api) {
        this.api = api;
    }

    @Override
    public String call(SidBean sidBean) {
        return extractSid(sidBean);
    }

    public String extractSid(SidBean sidBean) {
        return sidBean.getSid();
    }
}
