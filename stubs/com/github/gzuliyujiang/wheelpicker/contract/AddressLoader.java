// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Loads address text, parses it and hands the result to the receiver. */
public interface AddressLoader {
    void loadJson(AddressReceiver receiver, AddressParser parser);
}
