// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses a JSON array of provinces, each with its cities under the province child field and each
 * city with its counties under the city child field; the Builder names the fields.
 */
public class AddressJsonParser implements AddressParser {

    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    /** The provinces in the text; empty when it is not such JSON. */
    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(provinceObject.optString(builder.provinceCodeField));
                province.setName(provinceObject.optString(builder.provinceNameField));
                province.setCityList(parseCities(provinceObject.optJSONArray(builder.provinceChildField)));
                provinces.add(province);
            }
        } catch (JSONException e) {
            provinces.clear();
        }
        return provinces;
    }

    private List<CityEntity> parseCities(JSONArray cityArray) throws JSONException {
        List<CityEntity> cities = new ArrayList<>();
        if (cityArray == null) {
            return cities;
        }
        for (int i = 0; i < cityArray.length(); i++) {
            JSONObject cityObject = cityArray.getJSONObject(i);
            CityEntity city = new CityEntity();
            city.setCode(cityObject.optString(builder.cityCodeField));
            city.setName(cityObject.optString(builder.cityNameField));
            city.setCountyList(parseCounties(cityObject.optJSONArray(builder.cityChildField)));
            cities.add(city);
        }
        return cities;
    }

    private List<CountyEntity> parseCounties(JSONArray countyArray) throws JSONException {
        List<CountyEntity> counties = new ArrayList<>();
        if (countyArray == null) {
            return counties;
        }
        for (int i = 0; i < countyArray.length(); i++) {
            JSONObject countyObject = countyArray.getJSONObject(i);
            CountyEntity county = new CountyEntity();
            county.setCode(countyObject.optString(builder.countyCodeField));
            county.setName(countyObject.optString(builder.countyNameField));
            counties.add(county);
        }
        return counties;
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "children";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "children";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
