/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenrilix.doctorapp;

public class DataBindingTriggerClass {
}
