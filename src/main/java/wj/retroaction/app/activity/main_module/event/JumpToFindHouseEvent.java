package wj.retroaction.app.activity.main_module.event;

/**
 * describe : 跳转到 'find house'
 */
public class JumpToFindHouseEvent {

    /**
     * The tag is the class's simple name, so renaming the class leaves the tag stale unless both
     * change together.
     */
    public static final String TAG = "JumpToFindHouseEvent";

}
