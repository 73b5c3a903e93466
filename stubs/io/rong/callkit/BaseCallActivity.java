/*
 * Stand-in for RongCloud CallKit's BaseCallActivity (io.rong.callkit). The RongCloud SDK is not
 * served by any registry here, and the audio/video call is a device feature the stand-in does not
 * offer; the app's base activity extends this, so it is a plain androidx AppCompatActivity.
 */
package io.rong.callkit;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCallActivity extends AppCompatActivity {
}
