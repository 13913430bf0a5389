/*
 * Holds String identifiers for login, business, collaborator, subscription, product, transaction
 * and dashboard operations, grouped in a companion object so they are referenced as Services.NAME.
 * The values mix snake_case and camelCase, so they must be copied exactly rather than built from
 * the constant names.
 */
package com.albevio.inventorymanagement.comman

class Services {
    companion object {
        const val GOOGLE_LOGIN = "google_login"
        const val INSERT_BUSSINESS = "insert_business"
        /**
         * The value is plural ("insert_subscriptions") while the constant name is singular.
         */
        const val INSERT_SUBSCRIPTION = "insert_subscriptions"
        const val CHANGE_STSTUS_SUBSCRIPTION = "change_status_subscriptions"
        const val JOIN_BUSINESS = "join_business"
        const val GET_ALL_BUSINESS = "get_all_business"
        const val GET_SELECTED_BUSINESSDATA = "get_selected_businessData"
        const val DELETE_MY_BUSINESS = "delete_my_business"
        const val LEAVE_BUSINESS = "leave_business"
        /**
         * The value is singular ("update_collaborator") while the constant name is plural.
         */
        const val UPDATE_COLLABORATORS = "update_collaborator"
        const val DELETE_COLLABORATORS = "delete_collaborators"
        const val GET_ALL_COLLABORATORS = "get_all_collaborators"
        const val UPDATE_BUSINESS_DETAIL = "update_business_detail"
        /**
         * The value mentions a profile photo, not a cover photo as the name does.
         */
        const val REMOVE_BUSINESS_COVERPHOTO = "removeBusinessProfilePhoto"
        const val GET_ALL_PRODUCT = "get_all_products"
        const val INSERT_PRODUCT = "insert_product"
        const val UPDATE_PRODUCT = "update_product"
        const val DELETE_PRODUCT = "delete_product"
        const val GET_PRODUCT_BY_ID = "get_productById"
        const val GET_TRANSACTION_INFO = "get_transaction_info"
        const val GET_LOW_STOCK = "get_lowStock"
        const val INSERT_TRANSACTION = "insert_transaction"
        const val GET_ALL_TRANSACTIONS = "get_all_transactions"
        const val GET_LAST10_TRANSACTIONS = "get_last10_transactions"
        const val GET_FILTER_TRANSACTION = "get_filter_transactions"
        const val DELETE_TRANSACTION = "delete_transaction"
        const val GET_DASHBOARD = "get_dashboard"
        /**
         * The value "simple_login_Register" has no text in common with the constant name
         * REGISTER_USER.
         */
        const val REGISTER_USER = "simple_login_Register"
        const val GETCODEMODEL = "getCodeModel"
    }
}
