/*
 * Holds shared String constants: store-listing and policy links, a support email address, and
 * short key and value strings such as screen modes, actions and date-range labels. They sit in a
 * companion object, so callers refer to them as Params.NAME. Several values match keys that Mypref
 * reads and writes, so changing such a value changes which stored entry is reached.
 */
package com.albevio.inventorymanagement.comman

class Params {
    companion object {
        const val CASHBOOK_LINK = "https://play.google.com/store/apps/details?id=com.example.cashbook"
        const val PRIVACY_POLICY_URL = "https://policies.example/policy/privacypolicy.html"
        const val TERMS_SERVICE_URL = "https://policies.example/policy/termsofservice.html"

        const val APP_EMAIL_ID = "support@apps.example"

        const val EMAIL = "Email"
        const val TOKEN = "Token"
        const val CODE = "CODE"
        const val SM_DIRECTORY = "Inventory System"
        const val CODE_MESSAGE = "CODE_MESSAGE"
        const val EDIT = "Edit"
        const val VIEW = "View"

        const val SIGNUP = "Signup"
        /**
         * "Login" is also the key under which Mypref stores serialized login data.
         */
        const val LOGIN = "Login"
        const val DENY = "Deny"
        const val SUCCESS_LOGIN = "SuccessLogin"

        const val EDIT_BUSINESS = "EditBusiness"
        /**
         * The value is spelled "BuissnessAction", which differs from the constant's name. Code
         * comparing strings sees only the value.
         */
        const val BUSSINESS_ACTION = "BuissnessAction"
        const val JOINBUSINESSDATA = "JOINBUSINESSDATA"
        /**
         * "Buissness" matches the key that Mypref uses for stored business data.
         */
        const val BUSSINESS = "Buissness"
        const val LOCAL = "Local"
        const val ISCHANGE = "IsChange"
        const val MOVE_TO_DASHBOARD = "MoveToDashboard"
        const val COLLABORATIONS_CODE = "COLLABORATIONS_CODE"
        const val BUSSINESS_CODE = "BuissnessCode"
        const val FROM = "FROM"
        const val COLLABORATORS_DETAIL = "COLLABORATORS_DETAIL"
        const val BUSINESS_FOUND = "BUSINESS_FOUND"
        const val BUSINESS_CHANGED = "BUSINESS_CHANGED"

        const val CURRENCY = "CURRENCY"
        const val PRODUCT = "Product"
        const val ACTIVE = "ACTIVE"
        /**
         * Same text as the key that Mypref's date-format methods use.
         */
        const val DATE_FORMAT = "DateFormat"

        const val APP_SETTING = "APP_SETTING"
        const val ISFROMLOWSTOCK = "IsFromLowStock"
        const val ISFROMTRANSACTION = "IsFromTransaction"
        const val TRANSACTIONPRODUCT = "TRANSACTIONPRODUCT"
        const val ALLTRANSACTIONPRODUCT = "ALLTRANSACTIONPRODUCT"
        const val ISDELETE = "IsDelete"
        const val DELETE_TRANSACTION_LIST = "DeleteTransactionList"
        const val PRODUCT_INOUT = "ProductInOut"
        const val IN = "IN"
        const val OUT = "OUT"
        const val ISBUSINESSCHANGE = "ISBUSINESSCHANGE"
        const val ADDPRODUCT = "ADDPRODUCT"
        const val YESTERDAY = "YESTERDAY"
        /**
         * This value and LAST_MONTH contain a space, unlike TODAY and YESTERDAY.
         */
        const val THIS_MONTH = "THIS MONTH"
        const val TODAY = "TODAY"
        const val LAST_MONTH = "LAST MONTH"
        const val TO = "TO"

    }
}
