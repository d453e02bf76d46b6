/*
 * Response that carries a PageInfoDtoRepair in obj. The object is created up front, so getObj
 * returns non-null unless setObj passes null.
 */
package wj.retroaction.app.activity.bean;

public class BaoXiuResponse extends BaseResponse
{
    private PageInfoDtoRepair obj = new PageInfoDtoRepair();

    public PageInfoDtoRepair getObj()
    {
        return obj;
    }

    public void setObj(PageInfoDtoRepair obj)
    {
        this.obj = obj;
    }
}
