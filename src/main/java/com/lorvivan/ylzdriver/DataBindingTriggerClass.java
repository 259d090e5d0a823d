/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.lorvivan.ylzdriver;

public class DataBindingTriggerClass {
}
