package com.lorvivan.ylzdriver.bean;

/**
 * 培训课程
 */
public class DriverClass {

    private Long id;
    private String address;
    private String time;
    private boolean yuyue;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isYuyue() {
        return yuyue;
    }

    public void setYuyue(boolean yuyue) {
        this.yuyue = yuyue;
    }
}
