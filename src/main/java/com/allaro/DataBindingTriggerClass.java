package com.allaro;

/**
 * Empty placeholder class used to trigger Data Binding code generation.
 */
@SuppressWarnings("all")
public class DataBindingTriggerClass {
}
