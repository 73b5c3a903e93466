// Stands in for AndroidPicker 4.x (com.github.gzuliyujiang WheelView / WheelPicker / AddressPicker);
// the real library is not served by any registry here.
package com.github.gzuliyujiang.wheelpicker.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an address JSON file from the app's assets and parses it on a worker thread; the result
 * (empty when the file can't be read) reaches the receiver on the main thread.
 */
public class AssetAddressLoader implements AddressLoader {

    private final Context context;
    private final String path;

    public AssetAddressLoader(Context context, String path) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.path = path;
    }

    @Override
    public void loadJson(final AddressReceiver receiver, final AddressParser parser) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<ProvinceEntity> data;
                try {
                    data = parser.parseData(readAsset());
                } catch (IOException e) {
                    data = new ArrayList<>();
                }
                final List<ProvinceEntity> result = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        receiver.onAddressReceived(result);
                    }
                });
            }
        }, "AssetAddressLoader").start();
    }

    private String readAsset() throws IOException {
        InputStream in = context.getAssets().open(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
