/*
 * Holds page counts and an untyped row list in private fields with no accessors.
 */
package com.lorvivan.ylzdriver.bean;

import java.util.List;

public class UserQueryListResult {

    private int total;
    private int msg;
    private int code;
    private int pages;
    private List rows;


}
