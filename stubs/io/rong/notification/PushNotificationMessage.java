/* Stand-in for RongCloud's PushNotificationMessage (the RongCloud push service can't be had here): a pushed chat notice. */
package io.rong.notification;

public class PushNotificationMessage {
    public String pushContent;
}
