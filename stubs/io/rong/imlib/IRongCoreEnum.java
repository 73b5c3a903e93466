/*
 * Stand-in for RongCloud IMLib's IRongCoreEnum (io.rong.imlib). The RongCloud SDK is not served by
 * any registry here; see RongIMClient. Error codes of the RongCoreClient calls.
 */
package io.rong.imlib;

public class IRongCoreEnum {

    public enum CoreErrorCode {
        UNKNOWN(-1),
        RC_NET_CHANNEL_INVALID(30001),
        RC_NET_UNAVAILABLE(30002),
        PARAMETER_ERROR(33003);

        private final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }
}
