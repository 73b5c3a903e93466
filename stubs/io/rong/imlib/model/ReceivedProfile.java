/*
 * Stand-in for RongCloud IMLib's ReceivedProfile (io.rong.imlib.model). The RongCloud SDK is not
 * served by any registry here. Passed with every received message; the app reads nothing from it.
 */
package io.rong.imlib.model;

public class ReceivedProfile {
}
