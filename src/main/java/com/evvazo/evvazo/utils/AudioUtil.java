/*
 * Reports whether sound would currently go to headphones, a wired headset or a Bluetooth route: on
 * Android 6.0 (API 23) and later by scanning the output device list, and before that by the
 * AudioManager route flags.
 */
package com.evvazo.evvazo.utils;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import com.zl.frame.ZApplication;

public class AudioUtil {
    public static boolean isConnectEarPhone() {
        AudioManager audioManager = (AudioManager) ZApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // getDevices exists only from API 23, so older releases use the legacy flags in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || deviceInfo.getType() == 22
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return true;
                }
            }
            // No matching output, including an empty device array, gives false.
            return false;
        } else {
            return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothScoOn() || audioManager.isBluetoothA2dpOn();
        }
    }
}
