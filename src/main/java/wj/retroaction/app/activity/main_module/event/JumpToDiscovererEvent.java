/*
 * Marker event type that carries only a constant tag string.
 */
package wj.retroaction.app.activity.main_module.event;

/**
 * describe : 跳转到 'discoverer'
 */
public class JumpToDiscovererEvent {

    public static final String TAG = "JumpToDiscovererEvent";

}
