/*
 * Guards three ChatActivity actions (opening the album, recording and voice calls) behind runtime
 * permissions. Each WithPermissionCheck method runs its action at once if the permissions are
 * held; otherwise it either asks the activity to show a rationale, passing a request object the
 * activity can proceed or cancel, or requests the permissions directly. The system's answer must
 * be forwarded from the activity to onRequestPermissionsResult, where the request code picks the
 * action to run or the denial handler to call. Voice calls reuse the record rationale and denial
 * handlers.
 */
package com.evvazo.evvazo.ui.activity.chat;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ChatActivityPermissionsDispatcher {
  /**
   * Request codes tie the system's result back to an action, so they must stay distinct; the
   * nested request classes reuse the same codes.
   */
  private static final int REQUEST_OPENALBUM = 0;

  private static final int REQUEST_OPENRECORD = 1;

  private static final int REQUEST_VOICECALL = 2;

  /**
   * Album access needs both storage permissions; one missing permission sends the flow to the
   * rationale or request branch.
   */
  private static final String[] PERMISSION_OPENALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_OPENRECORD = new String[] {"android.permission.RECORD_AUDIO"};

  private static final String[] PERMISSION_VOICECALL = new String[] {"android.permission.RECORD_AUDIO"};

  private ChatActivityPermissionsDispatcher() {
  }

  /**
   * Example: on a first attempt with nothing granted, no rationale is due yet, so permissions are
   * requested with code 0 and the outcome arrives later in onRequestPermissionsResult.
   */
  static void openAlbumWithPermissionCheck(ChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENALBUM)) {
      target.openAlbum();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENALBUM)) {
        target.showRationaleForOpenAlbum(new ChatActivityOpenAlbumPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
      }
    }
  }

  static void openRecordWithPermissionCheck(ChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENRECORD)) {
      target.openRecord();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENRECORD)) {
        target.showRationaleForOpenRecord(new ChatActivityOpenRecordPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
      }
    }
  }

  static void voiceCallWithPermissionCheck(ChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_VOICECALL)) {
      target.voiceCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VOICECALL)) {
        // The voice call rationale goes through showRationaleForOpenRecord, sharing the recording
        // prompt, while its request object still retries with code 2.
        target.showRationaleForOpenRecord(new ChatActivityVoiceCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_VOICECALL, REQUEST_VOICECALL);
      }
    }
  }

  /**
   * The activity must call this from its own result callback; codes other than 0, 1 and 2 fall to
   * default and are ignored.
   */
  static void onRequestPermissionsResult(ChatActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENALBUM:
      // Every entry must be granted, so granting only one of the two storage permissions counts as
      // a denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.openAlbum();
      } else {
        // After a denial, no rationale being due means the user chose not to be asked again, so
        // the never-ask handler runs; otherwise the plain denied handler runs.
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
      case REQUEST_VOICECALL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.voiceCall();
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_VOICECALL)) {
          // Voice call denials report through the record handlers, just as its rationale does.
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

  /**
   * The activity is held weakly so a pending rationale does not keep a finished activity alive;
   * once it is collected, proceed and cancel do nothing.
   */
  private static final class ChatActivityOpenAlbumPermissionRequest implements PermissionRequest {
    private final WeakReference<ChatActivity> weakTarget;

    private ChatActivityOpenAlbumPermissionRequest(ChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ChatActivity target = weakTarget.get();
      if (target == null) return;
      // Proceeding issues the same request as the direct path, so the result still reaches
      // onRequestPermissionsResult with code 0.
      ActivityCompat.requestPermissions(target, PERMISSION_OPENALBUM, REQUEST_OPENALBUM);
    }

    @Override
    public void cancel() {
      ChatActivity target = weakTarget.get();
      if (target == null) return;
      // Cancelling the rationale is reported as a plain denial, never as never-ask.
      target.showDeniedForOpenAlbum();
    }
  }

  private static final class ChatActivityOpenRecordPermissionRequest implements PermissionRequest {
    private final WeakReference<ChatActivity> weakTarget;

    private ChatActivityOpenRecordPermissionRequest(ChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ChatActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_OPENRECORD, REQUEST_OPENRECORD);
    }

    @Override
    public void cancel() {
      ChatActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenRecord();
    }
  }

  private static final class ChatActivityVoiceCallPermissionRequest implements PermissionRequest {
    private final WeakReference<ChatActivity> weakTarget;

    private ChatActivityVoiceCallPermissionRequest(ChatActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ChatActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_VOICECALL, REQUEST_VOICECALL);
    }

    @Override
    public void cancel() {
      ChatActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForOpenRecord();
    }
  }
}
