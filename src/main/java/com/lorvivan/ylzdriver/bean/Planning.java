/*
 * One route: start and end addresses plus truck length, type and model, all held as strings.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 线路
 */
public class Planning {

    /**
     * Primitive long, so a missing id reads as 0, unlike the boxed ids in other beans.
     */
    private long id;
    private String startAddress;
    private String endAddress;
    private String carLength;
    private String carType;
    private String carModel;

    public long getId() {
        return id;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarModel() {
        return carModel;
    }
}
