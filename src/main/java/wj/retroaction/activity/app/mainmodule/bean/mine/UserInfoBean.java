/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package wj.retroaction.activity.app.mainmodule.bean.mine;

public class UserInfoBean{
}
