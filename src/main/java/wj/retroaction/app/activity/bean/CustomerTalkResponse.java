/*
 * Response that carries a PageInfoDtoCustomerTalkBean in obj. The object is created up front, so
 * getObj returns non-null unless setObj is given null.
 */
package wj.retroaction.app.activity.bean;

//接口数据
public class CustomerTalkResponse extends BaseResponse
{

    private PageInfoDtoCustomerTalkBean obj = new PageInfoDtoCustomerTalkBean();

    public PageInfoDtoCustomerTalkBean getObj()
    {
        return obj;
    }

    public void setObj(PageInfoDtoCustomerTalkBean obj)
    {
        this.obj = obj;
    }
}
