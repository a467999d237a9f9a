package com.pelnora.mobile110.entity.bean.common;

import com.pelnora.mobile110.entity.bean.CarRecordBean;

import java.util.List;

public class CarBean {
    public int id;
    public String plateNo;
    public String renewTime;//到期时间  (车檢即將到期)
    public int renewStatus;
    public String carType;//车辆类型
    /**
     * 车辆状态:
     * 在用=1,
     * 报废未回收=3,
     * 报废并回收=4
     */
    public String carStatus;
    public List<CarRecordBean> violations;
    public int totalUntreated;//未处理数
    public String totalMoneyStr;//累积罚款
    public String totalPointStr;//累积扣分
    /**
     * These Boolean wrappers may be null; unboxing a null throws NullPointerException.
     */
    public Boolean isOwner;//是否是车的所有者
    public Boolean isQueryable;//是否可以查询
}
