/*
 * Carries no state; its only member is the TAG string constant, which can serve as a key for this
 * event.
 */
package wj.retroaction.app.activity.service_module.compact.event;

public class CompactRefreshEvent {
    public static final String TAG = "CompactRefreshEvent";
}
