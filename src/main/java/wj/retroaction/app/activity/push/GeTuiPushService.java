package wj.retroaction.app.activity.push;

/**
 * The push service the React Native activities give Getui (PushManager.initialize): the business
 * library's push service, which hands its lifecycle to the SDK.
 */
public class GeTuiPushService extends com.android.businesslibrary.push.GeTuiPushService {
}
