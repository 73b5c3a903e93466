/*
 * Stand-in for GSYVideoPlayer's exo2 kernel (tv.danmaku.ijk.media.exo2.Exo2PlayerManager). The exo2
 * module is not served by any registry here, and a video player is a device: the app only passes
 * this class to PlayerFactory.setPlayManager, and nothing is decoded.
 */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
