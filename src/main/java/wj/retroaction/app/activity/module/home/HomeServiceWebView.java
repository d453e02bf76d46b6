/*
 * Declares an empty public class with no fields or methods.
 */
package wj.retroaction.app.activity.module.home;

public class HomeServiceWebView {
}
