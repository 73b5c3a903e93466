/*
 * Adds a sort-letter string and a sort token to a country model, passing name, number and sort key
 * straight to the parent constructor; both extras are plain mutable properties.
 */
package com.evvazo.evvazo.mode;

public class CountrySortModel extends CountryModel {

    private String sortLetters;
    /**
     * Each instance starts with its own new token, so the getter returns non-null unless the
     * setter is given null.
     */
    private CountrySortToken sortToken = new CountrySortToken();

    public CountrySortModel(String name, String number, String countrySortKey) {
        super(name, number, countrySortKey);
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public CountrySortToken getSortToken() {
        return sortToken;
    }

    public void setSortToken(CountrySortToken sortToken) {
        this.sortToken = sortToken;
    }

}
