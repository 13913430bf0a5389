package com.albevio.inventorymanagement.model;

/** A currency of the picker list; two entries are equal when their codes are. */
public class CurrencyData {
    private String currency;
    private String currencySymbol;
    private String currencyName;
    private boolean isSelect;

    public CurrencyData(String currency, String currencySymbol, String currencyName, boolean isSelect) {
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.currencyName = currencyName;
        this.isSelect = isSelect;
    }

    /** A lookup key for indexOf: only the code is set. */
    public CurrencyData(String currency) {
        this.currency = currency;
    }

    public String getCurrency() { return currency; }
    public String getCurrencySymbol() { return currencySymbol; }
    public String getCurrencyName() { return currencyName; }
    public boolean isSelect() { return isSelect; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyData)) return false;
        String other = ((CurrencyData) o).currency;
        return currency == null ? other == null : currency.equals(other);
    }

    @Override
    public int hashCode() {
        return currency == null ? 0 : currency.hashCode();
    }
}
