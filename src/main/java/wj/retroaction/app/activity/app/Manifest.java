/*
 * Holds permission name strings, most built on the application id, as constants that code can use
 * instead of literal names.
 */
package wj.retroaction.app.activity.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "wj.retroaction.app.activity.permission.C2D_MESSAGE";

    public static final String MESSAGE = "wj.retroaction.app.activity.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "wj.retroaction.app.activity.permission.MIPUSH_RECEIVE";

    public static final String activity = "getui.permission.GetuiService.wj.retroaction.app.activity";
  }
}
