package com.pelnora.mobile110.entity.bean;

import com.pelnora.mobile110.entity.bean.common.CarBean;

import java.util.List;

/**
 * Answer of violation/index/v2: the user's cars with their violations.
 */
public class CarListBean {
    public List<CarBean> carList;
}
