/*
 * Stand-in for the Umeng feedback SDK's reply notification type (not the real SDK).
 */
package com.umeng.fb;

public enum NotificationType {
    AlertDialog
}
