// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/** Turns address text into provinces with their cities and counties. */
public interface AddressParser {
    List<ProvinceEntity> parseData(String text);
}
