/*
 * Shared helpers reached through the companion object of ConstantData: request codes, connectivity
 * checks, AES encryption of strings, date and number formatting, currency lookup, and file and
 * folder paths. Date formatting and parsing both read the user's pattern from Mypref, so a string
 * made by one converts back through the other. Amount formatting chains the business currency from
 * Mypref into the Currency table. Nothing here keeps state between calls; each formatter and
 * cipher is built fresh per call.
 */
package com.albevio.inventorymanagement.comman

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.albevio.inventorymanagement.model.CurrencyData
import com.albevio.inventorymanagement.retrofit.RetrofitClient

import java.io.File
import java.io.UnsupportedEncodingException
import java.math.RoundingMode
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.security.spec.InvalidParameterSpecException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

class ConstantData {
    companion object {
        /**
         * Request codes match activity and permission results back to their caller; every code
         * declared in this class has a distinct value, so a new one must not reuse any of them.
         */
        const val REQUEST_CODE_PRODUCT_NAME = 1003
        const val REQUEST_CODE_ADDPRODUCT = 1004
        const val REQUEST_CODE_DASHBOARD_PRODUCT = 1005
        const val REQUEST_CODE_PRODUCT_EDIT = 1006
        const val REQUEST_CODE_TRANSACTION = 1007
        const val REQUEST_CODE_ALLTRANSACTION = 1008
        const val REQUEST_CODE_FILTERPRODUCT = 1009
        const val REQUEST_CODE_PRODUCT = 1010
        const val REQUEST_CODE_ALLPRODUCT = 1011
        const val REQUEST_CODE_FITERTRANSACTION = 1012

        const val PERMISSIONS_REQUEST_WRITE_STORAGE = 1020

        const val REQUEST_FOR_LOGIN = 1001
        const val REQUEST_FOR_QR_SCAN = 1002
        const val REQUEST_FOR_JOINBUSINESS = 1039
        const val REQUEST_FOR_CREATEBUSINESS = 1040
        const val REQUEST_FOR_MY_BUSINESS = 1041
        const val REQUEST_FOR_COLLABORATORS_STATUS = 1042
        const val REQUEST_CODE_SETTING = 1043

        const val CODE = " 0"
        const val CODE_MESSAGE = "1000"

        const val TRANSACTION_LIMIT = 50

        const val REQUEST_CODE_SIGN_IN = 1038
        const val ZXING_CAMERA_PERMISSION = 1

        const val DISCLAIMER_TEXT = "We would like to inform you regarding the 'Consent to Collection and Use Of Data'\n" +
                "\n" +
                "\n" +
                "\n" +
                "We store your data on your device only, we don’t store them on our server."

        private val DOWNLOAD_DIRECTORY = "StockManagerReports"

        fun getDOWNLOAD_DIRECTORY() = DOWNLOAD_DIRECTORY

        /**
         * Checks only the transport type of the active network, so a Wi-Fi link with no internet
         * behind it still returns true.
         */
        fun isInternetAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and above the capabilities of the active network are read; a missing
                // network or missing capabilities returns false.
                val nw = connectivityManager.activeNetwork ?: return false
                val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false
                return when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                // Older devices use the NetworkInfo type instead, with the same three kinds of
                // connection accepted.
                val nwInfo = connectivityManager.activeNetworkInfo ?: return false
                return when (nwInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }
            }
        }

        fun getUniqueId(): String {
            // Returns a new random UUID on each call, as a 36-character string with hyphens.
            return UUID.randomUUID().toString()
        }

        @Throws(
            NoSuchAlgorithmException::class,
            NoSuchPaddingException::class,
            InvalidKeyException::class,
            InvalidParameterSpecException::class,
            IllegalBlockSizeException::class,
            BadPaddingException::class,
            UnsupportedEncodingException::class
        )
        /**
         * The key must be 16, 24 or 32 bytes or init throws InvalidKeyException. ECB takes no IV,
         * so the same message and key always give the same output. A 5-byte message pads to one
         * 16-byte block, which Base64 encodes to 24 characters with padding.
         */
        fun encryptMsg(message: String, secret: SecretKey): String {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secret)
            return Base64.getEncoder().encodeToString(cipher.doFinal(message.toByteArray(Charsets.UTF_8)))
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun generateKey(): SecretKey {
            // The key bytes are the string's UTF-8 bytes used directly, so the string's byte
            // length sets the AES key size.
            return SecretKeySpec(RetrofitClient.password.toByteArray(), "AES")
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun generateKeyPassword(): SecretKey {
            // Same as generateKey but built from a different string; text encrypted with one key
            // cannot be decrypted with the other.
            return SecretKeySpec(RetrofitClient.password_Pwd.toByteArray(), "AES")
        }

        @SuppressLint("SimpleDateFormat")
        fun SelectedDateFormate(date: Long): String {
            // Formats epoch milliseconds with the pattern stored in Mypref, so output changes when
            // the user changes that setting.
            val formatter = SimpleDateFormat(Mypref.getDateFormat())
            return (formatter.format(date))
        }

        @SuppressLint("SimpleDateFormat")
        fun DateFormateSaveFile(): String {
            // Timestamp down to milliseconds with only underscores as separators, for use in file
            // names.
            val simpleDateFormat = SimpleDateFormat("dd_MM_yy_hh_mm_ss_SSS")
            return simpleDateFormat.format(System.currentTimeMillis())
        }

        @Throws(ParseException::class)
        fun DatetimeToMilisecond(datetime: String): Long {
            val simpleDateFormat = SimpleDateFormat(Mypref.getDateFormat())
            // Strict parsing makes an out-of-range field such as day 32 throw ParseException
            // instead of rolling into the next month.
            simpleDateFormat.isLenient = false
            return (simpleDateFormat.parse(datetime).time)
        }

        /**
         * Only builds the path, named by the current milliseconds; the file itself is not created
         * here.
         */
        fun profilePicStoreParent(context: Context): File {
            return File(
                getMediaDir(context), System.currentTimeMillis().toString() + ".jpg"
            )
        }

        fun getMediaDir(context: Context): String {
            // The folder sits in app-private internal storage and is created on first use; the
            // result of mkdir is not checked.
            val f = File(context.filesDir, "ProfileImage")
            if (!f.exists()) f.mkdir()
            return f.absolutePath
        }

        @SuppressLint("SimpleDateFormat")
        fun getLongToStringDate(date: Long): String {
            val formatter = SimpleDateFormat(Mypref.getDateFormat())
            return (formatter.format(date))
        }

        fun getFormatedPercentValue(value: Double): String {
            // US symbols keep a dot separator on every locale, and two decimals are always shown:
            // 5.0 gives "5.00" and 0.125 gives "0.12" under half-even.
            val df = DecimalFormat("##0.00", DecimalFormatSymbols(Locale.US))
            df.roundingMode = RoundingMode.HALF_EVEN
            return df.format(value)
        }

        fun getFormatedReportValue(value: Double): String {
            // Drops trailing zeros (5.0 gives "5", 2.5 gives "2.5") and uses the device locale's
            // symbols.
            val df = DecimalFormat("###.##")
            df.roundingMode = RoundingMode.HALF_EVEN
            return df.format(value)
        }

        fun getFormatedAmount(amount: Double): String {
            // The symbol comes from the business currency, then a space, then US grouping: 1234.5
            // gives the symbol followed by " 1,234.5".
            return getCurrencySymbol(Mypref.getBussinessData().currency)+" "+NumberFormat.getNumberInstance(Locale.US).format(amount)
        }

        fun getCurrencySymbol(currency: String): String {
            // Finds the entry equal to a CurrencyData built from the code, so the match depends on
            // how CurrencyData defines equality.
            return Currency.getCurrency().get(Currency.getCurrency().indexOf(CurrencyData(currency))).currencySymbol
        }

        fun getCurrencyName(currency: String): String {
            return Currency.getCurrency().get(Currency.getCurrency().indexOf(CurrencyData(currency))).currencyName
        }

        fun openUrl(context: Context, url: String) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Opens the page in its own task and keeps it out of the history stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Only a missing handler is caught here; a toast replaces the crash.
                Toast.makeText(context, "Couldn't find a browser on this device", Toast.LENGTH_SHORT).show()
            }
        }

        @SuppressLint("WrongConstant")
        fun showKeyboard(activity : Activity) {
            val view: View? = activity.getCurrentFocus()
            val imm = (activity.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
            // toggleSoftInput toggles, so a call while the keyboard is already shown hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        fun getPublicPDFRootPath(): String {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 this is a relative path under Documents, not an absolute one,
                // and no folder is created.
                return Environment.DIRECTORY_DOCUMENTS + File.separator + "Inventory System";
            } else {
                val folder = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS
                    ), "Inventory System"
                )

                // Before Android 10 the absolute public Documents folder is used and created if
                // missing; the mkdir result is not checked.
                if (!folder.exists()) {
                    folder.mkdir()
                }
                return folder.absolutePath
            }
        }

        fun getCurrentDateTime(): Long {
            return System.currentTimeMillis()
        }

        fun getFileSize(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // The exponent of 1024 picks the unit: 1536 gives log ratio 1.06, so digit group 1 and
            // "1.5 kB".
            val digitGroups = ((Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt())
            return DecimalFormat("#,##0.#").format(
                size / Math.pow(
                    1024.0,
                    digitGroups.toDouble()
                )
            ) + " " + units[digitGroups]
        }

        // For non-negative values: rounds to the nearest integer, an exact half rounds down
        fun math(num: Float): Int {
            val ceil = (num + 0.5f).toInt()
            // 2.5 becomes 3.0 with ceil 3 and remainder 0, so it returns 2; 2.7 becomes 3.2 with
            // remainder 0.2, so it returns 3.
            return if (((num + 0.5f) - ceil) % 2 == 0f) num.toInt() else ceil
        }
    }
}
