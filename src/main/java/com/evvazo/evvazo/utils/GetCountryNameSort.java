/*
 * Derives index letters for country entries and filters a list of CountrySortModel entries by a
 * typed query. getSortLetter works on a name run through the shared CharacterParserUtil,
 * getSortLetterBySortKey works on a key that is already converted, and search matches either dial
 * numbers or spellings.
 */
package com.evvazo.evvazo.utils;

import com.evvazo.evvazo.mode.CountrySortModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/*
汉字转换成拼音
 */
public class GetCountryNameSort {
    CharacterParserUtil characterParser = CharacterParserUtil.getInstance();
    String chReg = "[\\u4E00-\\u9FA5]+";

    public GetCountryNameSort() {

    }

    /**
     * 获取首字母
     */
    public String getSortLetter(String name) {
        if (name == null) {
            return "#";
        }
        // Only the first character of the converted spelling decides the letter. Anything outside
        // A–Z after upper-casing, such as a digit, maps to "#", as a null name does.
        String pinyin = characterParser.getSelling(name);
        String sortString = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
        if (sortString.matches("[A-Z]")) {
            return sortString.toUpperCase(Locale.CHINESE);
        } else {
            return "#";
        }
    }

    public String getSortLetterBySortKey(String key) {
        // Unlike getSortLetter, a null or blank key yields null rather than "#". Leading spaces
        // are ignored, so " kenya" gives "K" and "1st" gives "#".
        if (key == null || "".equals(key.trim())) {
            return null;
        }
        String sortString = key.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
        if (sortString.matches("[A-Z]")) {
            return sortString.toUpperCase(Locale.CHINESE);
        }

        return "#";
    }

    public List<CountrySortModel> search(String str, List<CountrySortModel> filterDateList) {
        List<CountrySortModel> filterList = new ArrayList<>();// 过滤后的list

        // A query starting with a digit, '/' or '+' is treated as a number. Dashes and whitespace
        // are stripped, so "+86-10 1" becomes "+86101", which is looked for in the simple country
        // number; the raw text is still tried against the name.
        if (str.matches("^([0-9]|[/+]).*")) {
            String number = str.replaceAll("\\-|\\s", "");
            for (CountrySortModel sortModel : filterDateList) {
                if (sortModel.getCountryName() != null && sortModel.getCountryName() != null) {
                    if (sortModel.getSimpleCountryNumber().contains(number) ||
                            sortModel.getCountryName().contains(str)) {
                        // An entry equal to one already kept is added only once, and kept entries
                        // stay in input order.
                        if (!filterList.contains(sortModel)) {
                            filterList.add(sortModel);
                        }
                    }
                }
            }
        } else {
            for (CountrySortModel sortModel : filterDateList) {
                if (sortModel.getCountryName() != null && sortModel.getCountryName() != null) {
                    // Text queries match case-insensitively on the name, on the sort key with
                    // spaces removed, or on either spelling of the sort token.
                    if (sortModel.getCountryName().toLowerCase(Locale.CHINESE)
                            .contains(str.toLowerCase(Locale.CHINESE))
                            || sortModel.getCountrySortKey().toLowerCase(Locale.CHINESE)
                            .replace(" ", "")
                            .contains(str.toLowerCase(Locale.CHINESE))
                            || sortModel.getSortToken().getSimpleSpell()
                            .toLowerCase(Locale.CHINESE)
                            .contains(str.toLowerCase(Locale.CHINESE))
                            || sortModel.getSortToken().getWholeSpell()
                            .toLowerCase(Locale.CHINESE)
                            .contains(str.toLowerCase(Locale.CHINESE))) {
                        if (!filterList.contains(sortModel)) {
                            filterList.add(sortModel);
                        }
                    }
                }
            }
        }
        return filterList;
    }
}
