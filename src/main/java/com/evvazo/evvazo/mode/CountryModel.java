/*
 * Holds one country or region entry: its display name, its dialling code as written, and its sort
 * key. All three come from the constructor and can be replaced through the setters.
 */
package com.evvazo.evvazo.mode;

/**
 * 国家/地区及其电话区号，countrySortKey 为名称的拼音（排序、搜索用）
 */
public class CountryModel {

    private String countryName;
    private String countryNumber;
    private String countrySortKey;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    /**
     * 去掉 "-" 和空白的区号，与搜索时处理过的输入比较
     */
    public String getSimpleCountryNumber() {
        // The regex strips every hyphen and whitespace character, so "1-684" becomes "1684" and
        // "44 20" becomes "4420". A null code yields an empty string, so a comparison needs no
        // null check.
        return countryNumber == null ? "" : countryNumber.replaceAll("\\-|\\s", "");
    }

    public String getCountrySortKey() {
        return countrySortKey;
    }

    public void setCountrySortKey(String countrySortKey) {
        this.countrySortKey = countrySortKey;
    }
}
