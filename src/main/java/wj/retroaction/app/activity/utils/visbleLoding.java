package wj.retroaction.app.activity.utils;

/** Which panel of the loading view shows (LoadingDataBuilder.setViewVisble). */
public enum visbleLoding {
    /**
     * LoadingDataBuilder refers to these constants by name, so renaming them breaks its callers.
     */
    loading, defaut, no, nowifi, error
}
