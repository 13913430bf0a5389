/*
 * Builds and returns a fixed catalogue of currencies as CurrencyData objects, each made from four
 * positional arguments: a three-letter code, a symbol string, a display name and a boolean. All
 * the work happens in one companion function, so callers need no Currency instance and no setup
 * order. Each call builds a new list from scratch, and nothing is cached or shared between calls.
 */
package com.albevio.inventorymanagement.comman

import com.albevio.inventorymanagement.model.CurrencyData

import java.util.ArrayList

/**
 * Only a holder for the companion object; it has no fields or instance members, so constructing it
 * gives access to nothing.
 */
class Currency {

    companion object{
        /**
         * Returns a java.util.ArrayList rather than a read-only Kotlin List, so a caller can add,
         * remove or reorder entries. Because each call allocates a fresh list, such changes stay
         * within that caller's copy and do not reach later callers.
         */
        fun getCurrency(): ArrayList<CurrencyData>{
            // The list starts empty and grows only through the add calls below, so its order is
            // the order of those calls, with no sorting applied afterwards.
            val list=ArrayList<CurrencyData>()
            // The fourth argument is false in every entry here, so any entry that needs a true
            // value must get it from code outside this function.
            list.add(CurrencyData("AFN","Af","Afghan Afghani",false))
            list.add(CurrencyData("ALL","L","Albanian Lek",false))
            // A Unicode escape rather than a literal glyph; Kotlin turns it into the character at
            // compile time, so the runtime string holds one character, not six.
            list.add(CurrencyData("AMD","\u0534","Armenian Dram",false))
            list.add(CurrencyData("ANG","ƒ","Netherlands Antillean Guilder",false))
            list.add(CurrencyData("AOA","Kz","Angolan Kwanza",false))
            // A lone "$" is not a string template because no identifier or brace follows it, so it
            // stays a literal dollar sign. Many entries share this symbol, so the symbol alone
            // cannot tell currencies apart; the code field is what differs.
            list.add(CurrencyData("ARS","$","Argentine Peso",false))
            list.add(CurrencyData("AUD","A$","Australian Dollar",false))
            list.add(CurrencyData("AWG","ƒ","Aruban Florin",false))
            // Symbols are not limited to one character; this one has three, so any layout that
            // reserves room for one glyph must handle longer strings.
            list.add(CurrencyData("AZN","ман","Azerbaijanian Manat",false))
            list.add(CurrencyData("BAM","КМ","Bosnia-Herzegovina Convertible Mark",false))
            list.add(CurrencyData("BBD","$","Barbadian Dollar",false))
            list.add(CurrencyData("BDT","৳","Bangladeshi Taka",false))
            list.add(CurrencyData("BGN","лв","Bulgarian Lev",false))
            // Symbols in right-to-left scripts are stored in logical order, and the text renderer
            // may reorder them for display, so the on-screen order can differ from the source
            // order.
            list.add(CurrencyData("BHD","ب.د","Bahraini Dinar",false))
            list.add(CurrencyData("BIF","₣","Burundian Franc",false))
            list.add(CurrencyData("BMD","$","Bermudan Dollar",false))
            list.add(CurrencyData("BND","$","Brunei Dollar",false))
            list.add(CurrencyData("BOB","Bs.","Bolivian Boliviano",false))
            list.add(CurrencyData("BRL","R$","Brazilian Real",false))
            list.add(CurrencyData("BSD","$","Bahamian Dollar",false))
            list.add(CurrencyData("BTN","Nu.","Bhutanese Ngultrun",false))
            list.add(CurrencyData("BWP","P","Bostswanan Pula",false))
            list.add(CurrencyData("BYN","Br","Belarusian Ruble",false))
            list.add(CurrencyData("BZD","$","Belize Dollar",false))
            list.add(CurrencyData("CAD","$","Canadian Dollar",false))
            list.add(CurrencyData("CDF","₣","Congolese Franc",false))
            list.add(CurrencyData("CHF","₣","Swiss Franc",false))
            list.add(CurrencyData("CLP","$","Chilean Peso",false))
            list.add(CurrencyData("CNY","¥","Chinese Yuan",false))
            list.add(CurrencyData("COP","$","Colombian Peso",false))
            list.add(CurrencyData("CRC","₡","Costa Rican Colon",false))
            list.add(CurrencyData("CUP","$","Cuban Peso",false))
            list.add(CurrencyData("CVE","$","Cape Verde Escudo",false))
            list.add(CurrencyData("CZK","Kč","Czech Republic Koruna",false))
            list.add(CurrencyData("DJF","₣","Djibouti Franc",false))
            list.add(CurrencyData("DKK","kr","Danish Krone",false))
            list.add(CurrencyData("DOP","$","Dominican Peso",false))
            list.add(CurrencyData("DZD","د.ج","Algerian Dinar",false))
            list.add(CurrencyData("EGP","£","Egyptian Pound",false))
            list.add(CurrencyData("ERN","Nfk","Nakfa",false))
            // This symbol holds two forms joined by a comma and a space, so code that splits
            // symbols on commas would break it into two parts.
            list.add(CurrencyData("ETB","Br, ብር","Ethiopian Birr",false))
            list.add(CurrencyData("EUR","€","Euro",false))
            list.add(CurrencyData("FJD","$","Fiji Dollar",false))
            list.add(CurrencyData("FKP","£","Falkland Islands Pound",false))
            list.add(CurrencyData("GBP","£","Pound Sterling",false))
            list.add(CurrencyData("GEL","ლ","Lari",false))
            list.add(CurrencyData("GHS","₵","Cedi",false))
            list.add(CurrencyData("GIP","£","Gibraltar Pound",false))
            list.add(CurrencyData("GMD","D","Dalasi",false))
            list.add(CurrencyData("GNF","₣","Guinea Franc",false))
            list.add(CurrencyData("GTQ","Q","Quetzal",false))
            list.add(CurrencyData("GYD","$","Guyana Dollar",false))
            list.add(CurrencyData("HKD","$","Hong Kong Dollar",false))
            list.add(CurrencyData("HNL","L","Lempira",false))
            list.add(CurrencyData("HRK","Kn","Croatian Kuna",false))
            list.add(CurrencyData("HTG","G","Gourde",false))
            list.add(CurrencyData("HUF","Ft","Forint",false))
            list.add(CurrencyData("IDR","Rp","Rupiah",false))
            list.add(CurrencyData("ILS","₪","New Israeli Shekel",false))
            list.add(CurrencyData("INR","₹","Indian Rupee",false))
            list.add(CurrencyData("IQD","ع.د","Iraqi Dinar",false))
            list.add(CurrencyData("IRR","﷼","Iranian Rial",false))
            list.add(CurrencyData("ISK","Kr","Iceland Krona",false))
            list.add(CurrencyData("JMD","$","Jamaican Dollar",false))
            list.add(CurrencyData("JOD","د.ا","Jordanian Dinar",false))
            list.add(CurrencyData("JPY","¥","Yen",false))
            list.add(CurrencyData("KES","Sh","Kenyan Shilling",false))
            list.add(CurrencyData("KGS","Лв","Som",false))
            list.add(CurrencyData("KHR","៛","Riel",false))
            list.add(CurrencyData("KPW","₩","North Korean Won",false))
            list.add(CurrencyData("KRW","₩","South Korean Won",false))
            list.add(CurrencyData("KWD","د.ك","Kuwaiti Dinar",false))
            list.add(CurrencyData("KYD","$","Cayman Islands Dollar",false))
            list.add(CurrencyData("KZT","〒","Tenge",false))
            list.add(CurrencyData("LAK","₭","Kip",false))
            list.add(CurrencyData("LBP","ل.ل","Lebanese Pound",false))
            list.add(CurrencyData("LKR","Rs","Sri Lanka Rupee",false))
            list.add(CurrencyData("LRD","$","Liberian Dollar",false))
            list.add(CurrencyData("LSL","L","Loti",false))
            list.add(CurrencyData("LYD","ل.د","Libyan Dinar",false))
            // The leading and trailing dots belong to the symbol text itself, so trimming
            // punctuation would change how it is shown.
            list.add(CurrencyData("MAD",".د.م.","Moroccan Dirham",false))
            list.add(CurrencyData("MDL","L","Moldovan Leu",false))
            list.add(CurrencyData("MGA","Ar","Malagasy Ariary",false))
            list.add(CurrencyData("MKD","ден","Macedonian Denar",false))
            list.add(CurrencyData("MMK","K","Myanmar Kyat",false))
            list.add(CurrencyData("MNT","₮","Mongolian Tugrik",false))
            list.add(CurrencyData("MOP","P","Macanese Pataca",false))
            list.add(CurrencyData("MZN","MT","Mozambique Metical",false))
            // Up to this entry the list follows alphabetical order of the code; from here on it
            // follows the English display name (Nepal, Netherlands, New Zealand, Nicaragua, ...).
            // A new entry must be placed with this in mind if callers rely on list position.
            list.add(CurrencyData("NAD","$","Namibia Dollar",false))
            list.add(CurrencyData("NPR","₨","Nepal Rupee",false))
            list.add(CurrencyData("ANG","ƒ","Netherlands Antilles Guilder",false))
            list.add(CurrencyData("NZD","$","New Zealand Dollar",false))
            list.add(CurrencyData("NIO","C$","Nicaragua Cordoba",false))
            list.add(CurrencyData("NGN","₦","Nigeria Naira",false))
            list.add(CurrencyData("NOK","kr","Norway Krone",false))
            list.add(CurrencyData("OMR","﷼","Oman Rial",false))
            list.add(CurrencyData("PKR","₨","Pakistan Rupee",false))
            list.add(CurrencyData("PAB","B/.","Panama Balboa",false))
            list.add(CurrencyData("PYG","Gs","Paraguay Guarani",false))
            list.add(CurrencyData("PEN","S/.","Peru Nuevo Sol",false))
            list.add(CurrencyData("PHP","₱","Philippines Peso",false))
            list.add(CurrencyData("PLN","zł","Poland Zloty",false))
            list.add(CurrencyData("QAR","﷼","Qatar Riyal",false))
            list.add(CurrencyData("RON","lei","Romania New Leu",false))
            list.add(CurrencyData("RUB","₽","Russia Ruble",false))
            list.add(CurrencyData("SHP","£","Saint Helena Pound",false))
            list.add(CurrencyData("SAR","﷼","Saudi Arabia Riyal",false))
            list.add(CurrencyData("RSD","Дин.","Serbia Dinar",false))
            list.add(CurrencyData("SCR","₨","Seychelles Rupee",false))
            list.add(CurrencyData("SGD","$","Singapore Dollar",false))
            list.add(CurrencyData("SBD","$","Solomon Islands Dollar",false))
            list.add(CurrencyData("SOS","S","Somalia Shilling",false))
            list.add(CurrencyData("ZAR","R","South Africa Rand",false))
            list.add(CurrencyData("SEK","kr","Sweden Krona",false))
            // The symbol here is the letters CHF rather than a sign, so symbol and code may be the
            // same text.
            list.add(CurrencyData("CHF","CHF","Switzerland Franc",false))
            list.add(CurrencyData("SRD","$","Suriname Dollar",false))
            list.add(CurrencyData("SYP","£","Syria Pound",false))
            list.add(CurrencyData("TWD","NT$","Taiwan New Dollar",false))
            list.add(CurrencyData("THB","฿","Thailand Baht",false))
            list.add(CurrencyData("TTD","TT$","Trinidad and Tobago Dollar",false))
            list.add(CurrencyData("TRL","₺","Turkey Lira",false))
            list.add(CurrencyData("TVD","$","Tuvalu Dollar",false))
            list.add(CurrencyData("UGX","USh","Ugandan shilling",false))
            list.add(CurrencyData("UAH","₴","Ukraine Hryvna",false))
            list.add(CurrencyData("GBP","£","United Kingdom Pound",false))
            list.add(CurrencyData("USD","$","US Dollar",false))
            // The single quotes are literal characters inside the Kotlin string, giving a
            // five-character symbol, and "$'" is not a template because a quote cannot start an
            // identifier.
            list.add(CurrencyData("UYU","$'U'","Uruguay Peso",false))
            list.add(CurrencyData("UZS","лв","Uzbekistan Som",false))
            list.add(CurrencyData("VEF","Bs","Venezuela Bolivar Fuerte",false))
            list.add(CurrencyData("VND","₫","Viet Nam Dong",false))
            list.add(CurrencyData("YER","﷼","Yemen Rial",false))
            // This is the last entry, so it ends up at the highest index of the returned list.
            list.add(CurrencyData("ZWD","Z$","Zimbabwe Dollar",false))
            // The semicolon is optional in Kotlin and has no effect; the function returns the list
            // it just built.
            return list;
        }
    }
}
