/*
 * Holds three purchase-option constants, each carrying a SKU string that toString returns
 * unchanged, so a constant can stand in wherever that string is needed. The setter replaces the
 * string on the shared constant.
 */
package com.albevio.inventorymanagement.comman;

import androidx.annotation.NonNull;

public class SubscriptionConstant {
    public enum SubscriptionStstus{
        SKU_SUB_MONTHLY("sub_monthly_stock"),
        SKU_INAPP_FOREVER("inapp_forever_stock"),
        SKU_SUB_YEARLY("sub_yearly_stock");

        private String SubscriptionStatus;
        SubscriptionStstus(String subscriptionStatus){
            SubscriptionStatus=subscriptionStatus;
        }

        public String getSubscriptionStatus() {
            return SubscriptionStatus;
        }

        public void setSubscriptionStatus(String subscriptionStatus) {
            SubscriptionStatus = subscriptionStatus;
        }

        @NonNull
        @Override
        public String toString() {
            return SubscriptionStatus;
        }
    }

}
