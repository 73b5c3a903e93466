/*
 * Runs GroupChatActivity's album and recording actions only once their runtime permissions are
 * granted. Each WithPermissionCheck method runs the action at once if every permission is held.
 * Otherwise it gives the activity a request object to show a rationale, or asks the system
 * directly. The activity must pass its permission result to onRequestPermissionsResult here, which
 * picks the flow by request code. That method then runs the action, or reports either a plain
 * denial or a never-ask-again state.
 */
package com.evvazo.evvazo.ui.activity.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupChatActivityPermissionsDispatcher {
  /**
   * Request codes that tell the two flows apart in onRequestPermissionsResult, so they have to
   * differ from each other.
   */
  private static final int REQUEST_OPENALBUM = 8;

  private static final int REQUEST_OPENRECORD = 9;

  /**
   * Opening the album needs both storage permissions, and the check passes only when every
   * permission in the array is granted.
   */
  private static final String[] PERMISSION_OPENALBUM = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_OPENRECORD = new String[]{"android.permission.RECORD_AUDIO"};

  private GroupChatActivityPermissionsDispatcher() {
  }

  static void openAlbumWithPermissionCheck(GroupChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENALBUM)) {
      target.openAlbum();
    } else {
      // When the system says an explanation should be shown, the activity gets a request object.
      // Calling proceed on it asks again, and calling cancel reports a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
        target.showRationaleForOpenAlbum(new GroupChatActivityOpenAlbumPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
      }
    }
  }

  static void openRecordWithPermissionCheck(GroupChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENRECORD)) {
      target.openRecord();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
        target.showRationaleForOpenRecord(new GroupChatActivityOpenRecordPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
      }
    }
  }

  static void onRequestPermissionsResult(GroupChatActivity target, int requestCode,
      int[] grantResults) {
    // Request codes other than the two above are ignored.
    switch (requestCode) {
      case REQUEST_OPENALBUM:
        // Passes only when every entry is granted. An empty result array, as returned for an
        // interrupted request, counts as not granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openAlbum();
        } else {
          // After a denial, if no rationale is suggested the user chose never ask again, so the
          // never-ask handler runs instead of the plain denied one.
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

  private static final class GroupChatActivityOpenRecordPermissionRequest implements PermissionRequest {
    /**
     * Holds the activity weakly so a pending rationale does not keep a finished activity alive.
     * proceed and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<GroupChatActivity> weakTarget;

    private GroupChatActivityOpenRecordPermissionRequest(GroupChatActivity target) {
      this.weakTarget = new WeakReference<GroupChatActivity>(target);
    }

    @Override
    public void proceed() {
      GroupChatActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again with the same request code, so the answer comes back through
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
    }

    @Override
    public void cancel() {
      GroupChatActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale is reported as a plain denial, not as never ask again.
      target.showDeniedForOpenRecord();
    }
  }

  private static final class GroupChatActivityOpenAlbumPermissionRequest implements PermissionRequest {
    private final WeakReference<GroupChatActivity> weakTarget;

    private GroupChatActivityOpenAlbumPermissionRequest(GroupChatActivity target) {
      this.weakTarget = new WeakReference<GroupChatActivity>(target);
    }

    @Override
    public void proceed() {
      GroupChatActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the album request code, so the answer is routed to the album branch of
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
    }

    @Override
    public void cancel() {
      GroupChatActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenAlbum();
    }
  }
}
