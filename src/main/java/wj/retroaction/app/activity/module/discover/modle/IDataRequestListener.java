package wj.retroaction.app.activity.module.discover.modle;

/** How CircleModel reports the outcome of one request to CirclePresenter. */
public interface IDataRequestListener {
    /**
     * object is the raw String body, or a TopicXiangQingBean for 0703. loadfailed gets a String
     * message.
     */
    void loadSuccess(Object object);

    void loadfailed(Object object);
}
