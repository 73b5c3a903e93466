/*
 * Checks the Chinese-to-pinyin conversion and the country sort and search helpers in plain JUnit,
 * with no Android runtime. setUp builds six country models from "name*number" strings, each with
 * its pinyin sort key and the initial letter derived from that key. The search and sort tests then
 * work on that list.
 */
package com.evvazo.evvazo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvazo.evvazo.mode.CountrySortModel;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The rules behind the area-code screen (PhoneAreaCodeActivity): the pinyin sort key of a name,
 * its A–Z letter, the search by name, number and spelling, and the A–Z order.
 */
public class PhoneAreaCodeSearchTest {

    /**
     * JUnit creates these fields afresh for each test, so a test that adds to countries does not
     * affect the others.
     */
    private final CharacterParserUtil parser = new CharacterParserUtil();
    private final GetCountryNameSort countrySort = new GetCountryNameSort();
    private List<CountrySortModel> countries;

    /**
     * Builds the list as PhoneAreaCodeActivity.getCountryList does from "name*number" entries.
     */
    @Before
    public void setUp() {
        countries = new ArrayList<>();
        String[] entries = {"中国*+86", "中国香港*+852", "阿尔巴尼亚*+355", "日本*+81", "美国*+1", "英国*+44"};
        for (String entry : entries) {
            // split takes a regular expression, so the asterisk is escaped to split on a literal
            // *.
            String[] parts = entry.split("\\*");
            String sortKey = parser.getSelling(parts[0]);
            CountrySortModel model = new CountrySortModel(parts[0], parts[1], sortKey);
            model.setSortLetters(countrySort.getSortLetterBySortKey(sortKey));
            countries.add(model);
        }
    }

    @Test
    public void spellsFirstLevelCharactersAndKeepsOtherText() {
        assertEquals("zhongguo", parser.getSelling("中国"));
        assertEquals("aerbaniya", parser.getSelling("阿尔巴尼亚"));
        assertEquals("riben", parser.getSelling("日本"));
        // first and last characters of the table, and a syllable boundary (阿 a | 埃 ai)
        assertEquals("a", parser.getSelling("啊"));
        assertEquals("aai", parser.getSelling("阿埃"));
        assertEquals("zuo", parser.getSelling("座"));
        assertEquals("nvlv", parser.getSelling("女驴"));
        assertEquals("doudu", parser.getSelling("豆都"));
        // a second-level character used in country names
        assertEquals("feiji", parser.getSelling("斐济"));
        // Latin letters, digits, spaces and punctuation pass through unchanged; only the Chinese
        // character is spelled out.
        assertEquals("Azhong-b 1", parser.getSelling("A中-b 1"));
        assertEquals("", parser.getSelling(""));
        // The shared instance must give the same spelling as a new one.
        assertEquals(parser.getSelling("中国"), CharacterParserUtil.getInstance().getSelling("中国"));
    }

    @Test
    public void sortLetterIsTheUpperCaseInitialOrHash() {
        assertEquals("Z", countrySort.getSortLetterBySortKey(parser.getSelling("中国")));
        assertEquals("A", countrySort.getSortLetterBySortKey(parser.getSelling("阿尔巴尼亚")));
        // A key that starts with a digit goes under #, and a blank key yields null rather than a
        // letter.
        assertEquals("#", countrySort.getSortLetterBySortKey("123"));
        assertNull(countrySort.getSortLetterBySortKey(" "));
    }

    @Test
    public void searchesByNumberNameAndSpelling() {
        // The search matches by number: 86 is found in +86 only, while +852 matches only its own
        // entry.
        assertEquals(names("中国"), names(countrySort.search("86", countries)));
        assertEquals(names("中国香港"), names(countrySort.search("+852", countries)));
        // A single character matches every name that contains it.
        assertEquals(names("中国", "中国香港", "美国", "英国"), names(countrySort.search("国", countries)));
        // Pinyin search ignores case, and zhongguoxianggang matches as well as zhongguo.
        assertEquals(names("中国", "中国香港"), names(countrySort.search("ZhongGuo", countries)));
        assertEquals(names("日本"), names(countrySort.search("riben", countries)));
        assertTrue(countrySort.search("xyz", countries).isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sortsByLetterWithHashLast() throws Exception {
        CountrySortModel other = new CountrySortModel("1区", "+999", parser.getSelling("1区"));
        other.setSortLetters(countrySort.getSortLetterBySortKey(other.getCountrySortKey()));
        // The # entry is put first, so the sort has to move it behind every lettered entry.
        countries.add(0, other);

        // the comparator PhoneAreaCodeActivity sorts with (a package-private nested class)
        Class<?> type = Class.forName(
                "com.evvazo.evvazo.ui.activity.login.PhoneAreaCodeActivity$CountryComparator");
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Collections.sort(countries, (Comparator<CountrySortModel>) constructor.newInstance());

        // The names are ordered by the letters A, M, R, Y and Z, and the # entry comes after all
        // of them.
        assertEquals(names("阿尔巴尼亚", "美国", "日本", "英国", "中国", "中国香港", "1区"), names(countries));
    }

    private static List<String> names(String... names) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, names);
        return list;
    }

    /**
     * Reduces the models to their names, so the lists compare by content and failures print
     * readably.
     */
    private static List<String> names(List<CountrySortModel> models) {
        List<String> list = new ArrayList<>();
        for (CountrySortModel model : models) {
            list.add(model.getCountryName());
        }
        return list;
    }
}
