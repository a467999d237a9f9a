package com.pelnora.mobile110.model;

//   "status":0, // 审核状态   0是审核中  1是成功   2是失败
//   "remark":"备注",
public class CarMyAttest {

   public String car_no; // 车牌号码
   public String engine_no; // 发动机号
   public String vio_id;
   /**
    * Raw 0/1/2 review code with no constants; compare numerically.
    */
   public int status;
   public String remark;
}
