// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelview.contract;

/** An item that names the text a wheel shows for it. */
public interface TextProvider {
    String provideText();
}
