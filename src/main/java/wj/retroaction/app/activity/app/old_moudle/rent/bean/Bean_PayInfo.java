package wj.retroaction.app.activity.app.old_moudle.rent.bean;

/** The same as the rent screens' {@link wj.retroaction.app.activity.module.rent3.bean.Bean_PayInfo}. */
public class Bean_PayInfo extends wj.retroaction.app.activity.module.rent3.bean.Bean_PayInfo {
}
