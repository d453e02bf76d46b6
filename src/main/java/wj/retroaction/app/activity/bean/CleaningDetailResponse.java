/*
 * Response that carries one HouseCleanBean in obj. The object is created up front, so getObj
 * returns non-null unless setObj passes null.
 */
package wj.retroaction.app.activity.bean;

//接口数据
public class CleaningDetailResponse extends BaseResponse
{

    private HouseCleanBean obj = new HouseCleanBean();

    public HouseCleanBean getObj()
    {
        return obj;
    }

    public void setObj(HouseCleanBean obj)
    {
        this.obj = obj;
    }
}
