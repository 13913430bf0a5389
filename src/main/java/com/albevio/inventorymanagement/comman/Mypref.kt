/*
 * Keeps small pieces of app state (plain strings, booleans and Gson-serialized objects) in one
 * private SharedPreferences file named by SHAREDPREF, so every getter and setter here reads and
 * writes the same store. Each call opens that file again, either through MyActivity.getContext()
 * or through a Context passed in, and keeps no cached copy. The rating and lock flags go through
 * that Context's applicationContext. Object entries round-trip as JSON: a setter writes Gson
 * output under a fixed key, and the matching getter parses it back with a TypeToken. A missing key
 * yields a default value rather than an error, so reading before any write is allowed.
 */
package com.albevio.inventorymanagement.comman

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.albevio.inventorymanagement.activity.MyActivity
import com.albevio.inventorymanagement.model.SubscriptionData
import com.albevio.inventorymanagement.model.baseResponse.BussinessData
import com.albevio.inventorymanagement.model.baseResponse.LoginDataResponse
import java.lang.reflect.Type

/**
 * All members live in the companion object, so callers use Mypref.setData(...) and similar calls
 * without creating an instance.
 */
class Mypref {
    companion object {

        /**
         * Name of the preferences file. Changing it points every method at a different, empty
         * file, so all previously stored values would stop being found.
         */
        const val SHAREDPREF = "MyPref"
        const val ACTIVE_BUSINESS_ID = "ACTIVE_BUSINESS_ID"
        const val SEND_TOKEN_TO_SERVER = "sendTokenToServer"
        const val SUBSCRIPTIONDATA = "SUBSCRIPTIONDATA"
        const val IS_TERMS_ACCEPTED = "IS_TERMS_ACCEPTED"
        const val IS_RATE_US_ACTION = "IS_RATE_US_ACTION"
        const val IS_RATE_US = "IS_RATE_US"
        /**
         * The stored key text is "isNeverShowRatting", not the constant's name; what is on disk is
         * this text.
         */
        const val NEVER_SHOW_RATTING_DIALOG = "isNeverShowRatting"
        const val IS_SYSTEM_LOCK = "IS_SYSTEM_LOCK"

        /**
         * Generic string writer for any key, including keys the typed methods use. For example,
         * setData(ACTIVE_BUSINESS_ID, "7") has the same effect as setActiveBusinessId("7").
         */
        fun setData(key: String, value: String) {
            val _preference =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val editor = _preference.edit()
            editor.putString(key, value)

            editor.apply()
            editor.commit()

        }

        fun getData(key: String): String? {
            val _preference =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            // Returns null when the key was never written or was removed by clearPreference.
            return _preference.getString(key, null)

        }

        fun setActiveBusinessId(value: String) {
            val _preference =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val editor = _preference.edit()
            editor.putString(ACTIVE_BUSINESS_ID, value)

            editor.apply()
            editor.commit()
        }

        fun getActiveBusinessId(): String? {
            val _preference =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            // Unlike getData, this uses an empty-string default, so an unset id comes back as
            // empty text rather than null.
            return _preference.getString(ACTIVE_BUSINESS_ID, "")
        }

        fun setDateFormat(value: String) {
            val _preference =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val editor = _preference.edit()
            // The key text "DateFormat" is the same as Params.DATE_FORMAT, so either can be used
            // to reach this entry.
            editor.putString("DateFormat", value)

            editor.apply()
            editor.commit()
        }

        fun getDateFormat(): String? {

            val _preference: SharedPreferences =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            // Example: this returns "dd/MM/yyyy" until setDateFormat("MM/dd/yyyy") is called, then
            // returns "MM/dd/yyyy". After clearPreference("DateFormat") it returns "dd/MM/yyyy"
            // again.
            return _preference.getString("DateFormat", "dd/MM/yyyy")
        }

        /**
         * Removes a single entry of any kind. Once removed, the matching getter falls back to its
         * default: for instance, getLoginData returns a new LoginDataResponse and
         * getSubscriptionData returns null.
         */
        fun clearPreference(key: String) {
            val _preference: SharedPreferences =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val editor = _preference.edit()
            editor.remove(key)
            editor.apply()
        }

        /*------------------Login Data Pref-----------------------*/

        fun setLoginData(loginData: LoginDataResponse) {

            // Each call replaces the whole stored object; fields are not merged with an earlier
            // value. The key "Login" is the same text as Params.LOGIN.
            val prefsEditor: SharedPreferences.Editor =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()
            val gson = Gson()
            val json: String = gson.toJson(loginData)
            prefsEditor.putString("Login", json)
            prefsEditor.apply()

        }

        fun getLoginData(): LoginDataResponse {
            val mPrefs = MyActivity.getContext()
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val gson = Gson()
            // Starts from a default-constructed object, so callers get an empty LoginDataResponse
            // instead of null when nothing has been stored.
            var loginData = LoginDataResponse()
            val json = mPrefs.getString("Login", null)
            if (json != null) {
                // The anonymous TypeToken subclass carries the target type to Gson at runtime.
                val type: Type = object : TypeToken<LoginDataResponse>() {}.type
                loginData = gson.fromJson(json, type)
            }

            return loginData
        }

        /*------------------Bussiness Data Pref-----------------------*/

        fun setBussinessData(bussinesss: BussinessData) {

            val prefsEditor: SharedPreferences.Editor =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()
            val gson = Gson()
            val json: String = gson.toJson(bussinesss)
            // The key is spelled "Buissness", like Params.BUSSINESS. getBussinessData reads the
            // same spelling, so both sides must change together.
            prefsEditor.putString("Buissness", json)
            prefsEditor.apply()

        }

        fun getBussinessData(): BussinessData {

            val mPrefs = MyActivity.getContext()
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val gson = Gson()
            // As with login data, an absent entry yields a default-constructed BussinessData
            // rather than null.
            var businessData = BussinessData()
            val json = mPrefs.getString("Buissness", null)
            if (json != null) {
                val type: Type = object : TypeToken<BussinessData>() {}.type
                businessData = gson.fromJson(json, type)
            }

            return businessData
        }

        /**
         * Uses the Context given by the caller instead of MyActivity.getContext().
         */
        fun setSendTokenToServer(context: Context, send: Boolean) {
            val prefsEditor: SharedPreferences.Editor =
                context.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()


            prefsEditor.putBoolean(SEND_TOKEN_TO_SERVER, send)
            prefsEditor.apply()

        }

        fun getSendTokenToServer(context: Context): Boolean {
            val mPrefs = context.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            // Reads false until setSendTokenToServer has stored a value.
            return mPrefs.getBoolean(SEND_TOKEN_TO_SERVER, false)
        }

        /*------------------Subscription Data Pref-----------------------*/
        fun setSubscriptionData(context: Context, subscriptionData: SubscriptionData) {
            val prefsEditor: SharedPreferences.Editor =
                context.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()
            val gson = Gson()
            val json: String = gson.toJson(subscriptionData)
            prefsEditor.putString(SUBSCRIPTIONDATA, json)
            prefsEditor.apply()

        }

        /**
         * Unlike the login and business getters, this returns null when no subscription has been
         * stored, so callers must handle the null case.
         */
        fun getSubscriptionData(context: Context): SubscriptionData? {
            val mPrefs =
                context.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
            val gson = Gson()
            var subscriptionData: SubscriptionData? = null
            val json = mPrefs.getString(SUBSCRIPTIONDATA, null)
            if (json != null) {
                val type: Type = object : TypeToken<SubscriptionData>() {}.type
                subscriptionData = gson.fromJson(json, type)
            }

            return subscriptionData
        }

        fun setIsTermsAccept(isTermsAccept: Boolean) {
            val prefsEditor: SharedPreferences.Editor =
                MyActivity.getContext().getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()

            prefsEditor.putBoolean(IS_TERMS_ACCEPTED, isTermsAccept)
            prefsEditor.apply()

        }

        /**
         * False until setIsTermsAccept(true) has been stored.
         */
        fun getIsTermsAccept(): Boolean {

            val mPrefs = MyActivity.getContext()
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            return mPrefs.getBoolean(IS_TERMS_ACCEPTED, false)
        }

        /**
         * Reads the flag that setIsRateUSAction writes, defaulting to false.
         */
        fun IsRateUSAction(context: Context): Boolean {
            val mPrefs = context.applicationContext
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            return mPrefs.getBoolean(IS_RATE_US_ACTION, false)
        }

        fun setIsRateUSAction(context: Context, isRateUSAction: Boolean) {

            val prefsEditor: SharedPreferences.Editor =
                context.applicationContext.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()

            prefsEditor.putBoolean(IS_RATE_US_ACTION, isRateUSAction)
            // commit writes synchronously and returns a success Boolean, which is ignored here.
            // Most other setters in this object use apply instead.
            prefsEditor.commit()

        }


        /**
         * Reads the flag written by setIsRateUS, defaulting to false.
         */
        fun IsRateUS(context: Context): Boolean {
            val mPrefs = context.applicationContext
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            return mPrefs.getBoolean(IS_RATE_US, false)
        }

        fun setIsRateUS(context: Context, isRateUS: Boolean) {

            val prefsEditor: SharedPreferences.Editor =
                context.applicationContext.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()

            prefsEditor.putBoolean(IS_RATE_US, isRateUS)
            prefsEditor.commit()

        }

        /**
         * Stores under the "isNeverShowRatting" key; isNeverShowRatting reads it back.
         */
        fun setNeverShowRatting(context: Context, isNeverShow: Boolean) {

            val prefsEditor: SharedPreferences.Editor =
                context.applicationContext.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()

            prefsEditor.putBoolean(NEVER_SHOW_RATTING_DIALOG, isNeverShow)
            prefsEditor.commit()

        }

        fun isNeverShowRatting(context: Context): Boolean {
            val mPrefs = context.applicationContext
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            return mPrefs.getBoolean(NEVER_SHOW_RATTING_DIALOG, false)
        }

        /**
         * Saved with apply, so the write is queued rather than finished when this returns.
         */
        fun setSystemLock(context: Context, isSystemLock: Boolean) {

            val prefsEditor: SharedPreferences.Editor =
                context.applicationContext.getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)
                    .edit()

            prefsEditor.putBoolean(IS_SYSTEM_LOCK, isSystemLock)
            prefsEditor.apply()

        }

        fun isSystemLock(context: Context): Boolean {
            val mPrefs = context.applicationContext
                .getSharedPreferences(SHAREDPREF, Context.MODE_PRIVATE)

            // False until setSystemLock(context, true) has been stored.
            return mPrefs.getBoolean(IS_SYSTEM_LOCK, false)
        }
    }
}
