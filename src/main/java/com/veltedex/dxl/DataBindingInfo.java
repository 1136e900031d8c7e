/*
 * Declares an empty public class with no fields or methods.
 */
package com.veltedex.dxl;

public class DataBindingInfo {}
