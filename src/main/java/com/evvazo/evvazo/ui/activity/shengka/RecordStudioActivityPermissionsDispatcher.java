/*
 * Lets RecordStudioActivity run openRecord only while the RECORD_AUDIO permission is held.
 * openRecordWithPermissionCheck calls openRecord at once when the permission is present; otherwise
 * it hands a PermissionRequest to the activity's rationale method or asks the system directly. The
 * activity must pass its permission results to onRequestPermissionsResult, which matches request
 * code 10 and then either runs openRecord or shows a denial message.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RecordStudioActivityPermissionsDispatcher {
  private static final int REQUEST_OPENRECORD = 10;

  private static final String[] PERMISSION_OPENRECORD = new String[]{"android.permission.RECORD_AUDIO"};

  private RecordStudioActivityPermissionsDispatcher() {
  }

  static void openRecordWithPermissionCheck(RecordStudioActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENRECORD)) {
      target.openRecord();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
        target.showRationaleForOpenRecord(new RecordStudioActivityOpenRecordPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
      }
    }
  }

  static void onRequestPermissionsResult(RecordStudioActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENRECORD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openRecord();
      } else {
        // After a denial, no rationale being due means the user chose not to be asked again, so
        // the never-ask message is shown instead of the plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
        target.showNeverAskForOpenRecord();
        } else {
        target.showDeniedForOpenRecord();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class RecordStudioActivityOpenRecordPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending request does not keep a closed activity in memory; both methods do
     * nothing once the activity is gone.
     */
    private final WeakReference<RecordStudioActivity> weakTarget;

    private RecordStudioActivityOpenRecordPermissionRequest(RecordStudioActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      RecordStudioActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
    }

    @Override
    public void cancel() {
      RecordStudioActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenRecord();
    }
  }
}
