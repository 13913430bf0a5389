/*
 * Holds four fixed integer constants, numbered from zero through three.
 */
package com.albevio.inventorymanagement;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
    public static final int data1 = 2;
    public static final int data2 = 3;
}
