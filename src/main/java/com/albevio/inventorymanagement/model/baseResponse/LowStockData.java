/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.albevio.inventorymanagement.model.baseResponse;

public class LowStockData {


}
