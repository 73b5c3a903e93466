/*
 * Guards two actions of EditPersonalActivity, opening the album and opening the recorder, behind
 * runtime permissions. Each ...WithPermissionCheck call runs the action at once when every
 * permission is held. Otherwise it either shows the activity's rationale with a request object or
 * asks the system directly. The activity must forward the system's answer to
 * onRequestPermissionsResult, which matches the request code and then runs the action or reports a
 * plain or permanent denial. The request objects hold the activity weakly and either ask again on
 * proceed or report denial on cancel.
 */
package com.evvazo.evvazo.ui.activity.account;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditPersonalActivityPermissionsDispatcher {
  /**
   * Request codes tell the two flows apart in onRequestPermissionsResult, so they must differ and
   * match the codes passed to requestPermissions.
   */
  private static final int REQUEST_OPENALBUM = 3;

  private static final int REQUEST_OPENRECORD = 4;

  /**
   * The album needs both storage permissions, and it counts as granted only when all of them are
   * held.
   */
  private static final String[] PERMISSION_OPENALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_OPENRECORD = new String[] {"android.permission.RECORD_AUDIO"};

  private EditPersonalActivityPermissionsDispatcher() {
  }

  static void openRecordWithPermissionCheck(EditPersonalActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENRECORD)) {
      target.openRecord();
    } else {
      // A rationale is shown when the system reports that one should be, and the request object
      // lets the activity continue or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
        target.showRationaleForOpenRecord(new EditPersonalActivityOpenRecordPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
      }
    }
  }

  static void openAlbumWithPermissionCheck(EditPersonalActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENALBUM)) {
      target.openAlbum();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
        target.showRationaleForOpenAlbum(new EditPersonalActivityOpenAlbumPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
      }
    }
  }

  /**
   * Returns without doing anything when the request code matches neither flow.
   */
  static void onRequestPermissionsResult(EditPersonalActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENALBUM:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openAlbum();
      } else {
        // After a denial, a false rationale flag means the user chose not to be asked again, so
        // that case gets the never-ask callback, while the others get the plain denial.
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
      default:
      break;
    }
  }

  private static final class EditPersonalActivityOpenAlbumPermissionRequest implements PermissionRequest {
    /**
     * Holds the activity weakly so a pending rationale does not keep it reachable. If it has been
     * collected, proceed and cancel do nothing.
     */
    private final WeakReference<EditPersonalActivity> weakTarget;

    private EditPersonalActivityOpenAlbumPermissionRequest(EditPersonalActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      EditPersonalActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
    }

    @Override
    public void cancel() {
      EditPersonalActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenAlbum();
    }
  }

  private static final class EditPersonalActivityOpenRecordPermissionRequest implements PermissionRequest {
    private final WeakReference<EditPersonalActivity> weakTarget;

    private EditPersonalActivityOpenRecordPermissionRequest(EditPersonalActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      EditPersonalActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
    }

    @Override
    public void cancel() {
      EditPersonalActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenRecord();
    }
  }
}
