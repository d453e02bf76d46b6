package wj.retroaction.app.activity.app.old_moudle.rent.bean;

/** The same as the rent screens' {@link wj.retroaction.app.activity.module.rent2.bean.Bean_OrderWFT}. */
public class Bean_OrderWFT extends wj.retroaction.app.activity.module.rent2.bean.Bean_OrderWFT {
}
