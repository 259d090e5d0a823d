package com.necer.enumeration;

/**
 * Stand-in for ncalendar's CheckModel (ncalendar is not served by Maven Central): single
 * selection, either with a date always checked on the shown month or with nothing checked until
 * the user taps a date (a second tap unchecks it).
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
