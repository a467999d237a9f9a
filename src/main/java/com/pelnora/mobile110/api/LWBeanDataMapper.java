/*
 * Unwraps an LWBean envelope to the value of its getData, for use as an RxJava Func1 in a map
 * step.
 */
package com.pelnora.mobile110.api;

import com.pelnora.mobile110.entity.bean.common.LWBean;

import rx.functions.Func1;

class LWBeanDataMapper<T> implements Func1<LWBean<T>, T> {
    final RequestManager api;

    LWBeanDataMapper(RequestManager api) {

        this.api = api;
    }

    @Override
    public T call(LWBean<T> lWBean) {
        return extractData(lWBean);
    }

    public T extractData(LWBean<T> lWBean) {
        return lWBean.getData();
    }
}
