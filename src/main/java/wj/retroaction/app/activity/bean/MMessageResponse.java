/*
 * Response that carries one MMessage in obj. The field starts null, unlike the responses that
 * create their payload up front.
 */
package wj.retroaction.app.activity.bean;

//E宝消息接口返回数据
public class MMessageResponse extends BaseResponse
{
    private MMessage obj;

    public MMessage getObj()
    {
        return obj;
    }

    public void setObj(MMessage obj)
    {
        this.obj = obj;
    }
}
