package com.albevio.inventorymanagement.interfaces;

/** Run after a purchase was handed to the server. */
public interface SendToServerActionListener {
    void afterCallAction();
}
