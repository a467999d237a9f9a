package com.pelnora.mobile110.viewmodel;

/**
 * A row of the service guide's theme list: a title row (plateNo = the theme) or an inner row of
 * two guides (engineNo/owner and vin/model = name and id of each); type is the theme's index and
 * locked marks the last inner row shown before "more".
 */
public class CarFormState {
    private String plateNo;
    private String engineNo;
    private String vin;
    private String owner;
    private String model;
    private int type;
    private int status;
    private boolean locked;

    /**
     * Values for status; the default of 0 matches neither.
     */
    public static int titleType() {
        return 1;
    }

    public static int innerType() {
        return 2;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
