// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/** Gets the loaded address data, on the main thread. */
public interface AddressReceiver {
    void onAddressReceived(List<ProvinceEntity> data);
}
