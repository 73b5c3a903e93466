// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelpicker.entity;

/** A county (district). */
public class CountyEntity extends AddressEntity {
}
