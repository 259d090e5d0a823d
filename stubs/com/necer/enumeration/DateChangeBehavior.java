package com.necer.enumeration;

/**
 * Stand-in for ncalendar's DateChangeBehavior (ncalendar is not served by Maven Central): why the
 * calendar reported a change.
 */
public enum DateChangeBehavior {
    /** First layout of the calendar. */
    INITIALIZE,
    /** The user tapped a date. */
    CLICK,
    /** The user paged to another month. */
    PAGE,
    /** The code moved the calendar to another month. */
    API
}
