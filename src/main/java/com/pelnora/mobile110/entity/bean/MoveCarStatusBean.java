/*
 * Gathers default messages, the current record, two phone strings, car types and flags into one
 * status object. A helper turns the integer hasOwnCar into a boolean.
 */
package com.pelnora.mobile110.entity.bean;

import com.pelnora.mobile110.entity.bean.common.MoveCarRecordBean;

import java.util.List;

public class MoveCarStatusBean {

    public List<String> defaultMessages;
    public MoveCarRecordBean shiftRecord;
    public String userPhone;
    public String servicePhone;
    public int hasOwnCar;
    public long callSuccessTimeout;
    public boolean isPullCarAgain;
    public List<CarTypeBean> carTypes;


    /**
     * Returns true only when hasOwnCar equals 1; 0 or any other value gives false. The method can
     * share the field's name because Java keeps fields and methods in separate namespaces.
     */
    public boolean hasOwnCar() {
        return hasOwnCar == 1;
    }

    @Override
    public String toString() {
        // Prints the nested record and the lists through their own toString, and prints null ones
        // as null.
        return "MoveCarStatusBean{" +
                "defaultMessages=" + defaultMessages +
                ", shiftRecord=" + shiftRecord +
                ", userPhone='" + userPhone + '\'' +
                ", servicePhone='" + servicePhone + '\'' +
                ", hasOwnCar=" + hasOwnCar +
                ", callSuccessTimeout=" + callSuccessTimeout +
                ", isPullCarAgain=" + isPullCarAgain +
                ", carTypes=" + carTypes +
                '}';
    }
}
