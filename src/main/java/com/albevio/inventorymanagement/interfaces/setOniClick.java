package com.albevio.inventorymanagement.interfaces;

/** Row click of a list adapter, with the adapter position. */
public interface setOniClick {
    void onItemClick(int position);
}
