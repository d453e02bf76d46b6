package wj.retroaction.app.activity.widget.ExpandTabView;

/** A row of the drop-down list of houses or contracts: the older rent screens' AdapterData. */
public class AdapterData extends wj.retroaction.app.activity.app.old_moudle.other.AdapterData {

    /**
     * The arguments go to the base class unchanged and in the same order.
     */
    public AdapterData(String item_text, String check, Integer isPassLock, String rentalType) {
        super(item_text, check, isPassLock, rentalType);
    }
}
