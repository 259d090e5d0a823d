/*
 * Holds a course with id, address and time. yuyue is the only field with a setter, so it can be
 * toggled.
 */
package com.lorvivan.ylzdriver.bean;

/**
 * 培训课程
 */
public class DriverClass {

    /**
     * A Long, so it may be null; unboxing a null into long throws.
     */
    private Long id;
    private String address;
    private String time;
    private boolean yuyue;

    public Long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public boolean isYuyue() {
        return yuyue;
    }

    public void setYuyue(boolean yuyue) {
        this.yuyue = yuyue;
    }
}
