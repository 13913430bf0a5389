/*
 * Orders transaction records by their updatedBy field read as a decimal integer, smallest first; a
 * null or non-numeric value makes Integer.parseInt throw NumberFormatException and the sort fails.
 */
package com.albevio.inventorymanagement.activity;

import com.albevio.inventorymanagement.model.baseResponse.GetAllTransactionData;

import java.util.Comparator;

public class DashboardTransactionComparator implements Comparator<GetAllTransactionData>{
    @Override
    public int compare(GetAllTransactionData o1, GetAllTransactionData o2) {
        Integer value1 = Integer.parseInt(o1.getUpdatedBy());
        Integer value2 = Integer.parseInt(o2.getUpdatedBy());
        return value1.compareTo(value2);
    }
}
