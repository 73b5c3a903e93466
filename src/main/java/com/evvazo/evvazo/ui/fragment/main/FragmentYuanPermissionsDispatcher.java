/*
 * Gates FragmentYuan.voiceCall behind the RECORD_AUDIO permission. voiceCallWithPermissionCheck
 * either calls straight through, hands the fragment a rationale request, or asks the system for
 * the permission. The system's answer comes back through FragmentYuan.onRequestPermissionsResult
 * into onRequestPermissionsResult here. That method matches the request code and picks voiceCall,
 * the never-ask message or the denied message.
 */
package com.evvazo.evvazo.ui.fragment.main;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FragmentYuanPermissionsDispatcher {
    /**
     * The literal 7 passed to requestPermissions and checked in onRequestPermissionsResult must
     * stay equal to this value.
     */
    private static final int REQUEST_VOICECALL = 7;
    private static final String[] PERMISSION_VOICECALL = {"android.permission.RECORD_AUDIO"};

    private FragmentYuanPermissionsDispatcher() {
    }

    static void voiceCallWithPermissionCheck(FragmentYuan target) {
        FragmentActivity activity = target.requireActivity();
        String[] permissions = PERMISSION_VOICECALL;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.voiceCall();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            // The request object lets the fragment later proceed (ask the system) or cancel (show
            // the denied message).
            target.showRationaleForOpenRecord(new FragmentYuanVoiceCallPermissionRequest(target));
        } else {
            target.requestPermissions(permissions, 7);
        }
    }

    static void onRequestPermissionsResult(FragmentYuan target, int requestCode, int[] grantResults) {
        // Results for any other request code are ignored.
        if (requestCode == 7) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.voiceCall();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VOICECALL)) {
                target.showNeverAskForOpenRecord();
            } else {
                target.showDeniedForOpenRecord();
            }

        }
    }

    /**
     * Keeps only a weak reference, so a pending request does not keep a destroyed fragment alive;
     * proceed and cancel do nothing once it is gone.
     */
    private static final class FragmentYuanVoiceCallPermissionRequest implements PermissionRequest {
        private final WeakReference<FragmentYuan> weakTarget;

        private FragmentYuanVoiceCallPermissionRequest(FragmentYuan target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FragmentYuan target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(FragmentYuanPermissionsDispatcher.PERMISSION_VOICECALL, 7);
            }
        }

        @Override
        public void cancel() {
            FragmentYuan target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForOpenRecord();
            }
        }
    }
}
