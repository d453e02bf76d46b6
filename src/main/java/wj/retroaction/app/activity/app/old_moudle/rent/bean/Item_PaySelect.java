package wj.retroaction.app.activity.app.old_moudle.rent.bean;

/** The same as the rent screens' {@link wj.retroaction.app.activity.module.rent2.bean.Item_PaySelect}. */
public class Item_PaySelect extends wj.retroaction.app.activity.module.rent2.bean.Item_PaySelect {
}
