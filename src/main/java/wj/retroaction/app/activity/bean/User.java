/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package wj.retroaction.app.activity.bean;

public class User
{
}
