package com.lorvivan.ylzdriver.common;

/**
 * Values shared between screens.
 */
public class Constant {
    /**
     * The date chosen for the award history, set by HistoryAwardDetailChooseDateActivity.
     */
    public static String date;
}
