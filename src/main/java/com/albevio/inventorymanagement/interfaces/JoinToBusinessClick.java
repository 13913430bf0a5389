package com.albevio.inventorymanagement.interfaces;

/** Click on a business row. */
public interface JoinToBusinessClick {
    void onItemClick(int position);
}
