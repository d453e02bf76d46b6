/*
 * Defines two string tags that name event bus messages for a finished review and a cancelled
 * repair request.
 */
package wj.retroaction.app.activity.module.baoxiu2.event;

public class BaoXiu2Event {
    public static final String COMMENT_OVER = "COMMENT_OVER";//评价完成
    public static final String CANCEL_OVER = "CANCEL_OVER";//取消报修完成

    /**
     * eventbus接受事件
     */
    public void getMessage(){

    }
}
