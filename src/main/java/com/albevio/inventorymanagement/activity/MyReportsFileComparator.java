/*
 * Sorts file models oldest first by their last-modified value, boxing it to Long so compareTo does
 * the comparison without any subtraction that could overflow.
 */
package com.albevio.inventorymanagement.activity;

import com.albevio.inventorymanagement.model.FileModel;

import java.util.Comparator;

public class MyReportsFileComparator implements Comparator<FileModel> {
    @Override
    public int compare(FileModel file1, FileModel file2) {
        return Long.valueOf(file1.getLastModified()).compareTo(file2.getLastModified());
    }
}
