/*
 * Runs FragmentArticleCreate's album and recording actions behind a runtime permission check. Each
 * WithPermissionCheck method runs the action at once if every listed permission is held. Otherwise
 * it either gives the fragment a PermissionRequest so it can show a rationale first, or asks the
 * system directly with a request code. The fragment must forward its permission results to
 * onRequestPermissionsResult, which matches the code and either runs the action or calls the
 * never-ask or the denied handler. The PermissionRequest objects let the rationale UI continue or
 * abandon the request later.
 */
package com.evvazo.evvazo.ui.fragment.create;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FragmentArticleCreatePermissionsDispatcher {

    /**
     * The request code ties a system result back to its action; it must differ from
     * REQUEST_OPENRECORD and match its case in onRequestPermissionsResult.
     */
    private static final int REQUEST_OPENALBUM = 5;

    /**
     * Both storage permissions are checked and requested together; the action runs only when all
     * of them are granted.
     */
    private static final String[] PERMISSION_OPENALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_OPENRECORD = 6;

    private static final String[] PERMISSION_OPENRECORD = new String[] {"android.permission.RECORD_AUDIO"};

    /**
     * Not instantiable; every entry point is static and takes the fragment as target.
     */
    private FragmentArticleCreatePermissionsDispatcher() {
    }

    static void openAlbumWithPermissionCheck(FragmentArticleCreate target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENALBUM)) {
            target.openAlbum();
        } else {
            // True when the user has denied before without choosing not to be asked again, so an
            // explanation is shown before asking.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
                target.showRationaleForOpenAlbum(new FragmentArticleCreateOpenAlbumPermissionRequest(target));
            } else {
                // Asked through the fragment so the result arrives in the fragment's
                // onRequestPermissionsResult, which must call the static method below.
                target.requestPermissions(PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
            }
        }
    }

    static void openRecordWithPermissionCheck(FragmentArticleCreate target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENRECORD)) {
            target.openRecord();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
                target.showRationaleForOpenRecord(new FragmentArticleCreateOpenRecordPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
            }
        }
    }

    static void onRequestPermissionsResult(FragmentArticleCreate target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_OPENALBUM:
                // Succeeds only when every entry in grantResults is a grant.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                } else {
                    // After a denial, a false rationale flag means the system will not prompt
                    // again, so the never-ask handler runs; otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
                        target.showNeverAskForOpenAlbum();
                    } else {
                        target.showDeniedForOpenAlbum();
                    }
                }
                break;
            case REQUEST_OPENRECORD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openRecord();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
                        target.showNeverAskForOpenRecord();
                    } else {
                        target.showDeniedForOpenRecord();
                    }
                }
                break;
            // Unknown codes are ignored, so the fragment can pass through results for requests
            // this class did not make.
            default:
                break;
        }
    }

    /**
     * Keeps the fragment weakly so a pending rationale does not keep it reachable; proceed and
     * cancel do nothing once it is collected.
     */
    private static final class FragmentArticleCreateOpenAlbumPermissionRequest implements PermissionRequest {
        private final WeakReference<FragmentArticleCreate> weakTarget;

        private FragmentArticleCreateOpenAlbumPermissionRequest(FragmentArticleCreate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FragmentArticleCreate target = weakTarget.get();
            if (target == null) return;
            // Continuing after the rationale asks the system with the same code, so the result
            // goes through onRequestPermissionsResult as usual.
            target.requestPermissions(PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
        }

        @Override
        public void cancel() {
            FragmentArticleCreate target = weakTarget.get();
            if (target == null) return;
            // Abandoning at the rationale is treated the same as a denial.
            target.showDeniedForOpenAlbum();
        }
    }

    /**
     * The same pattern as the album request, using the recording permission and code.
     */
    private static final class FragmentArticleCreateOpenRecordPermissionRequest implements PermissionRequest {
        private final WeakReference<FragmentArticleCreate> weakTarget;

        private FragmentArticleCreateOpenRecordPermissionRequest(FragmentArticleCreate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FragmentArticleCreate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
        }

        @Override
        public void cancel() {
            FragmentArticleCreate target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForOpenRecord();
        }
    }
}
