/*
 * Response that carries a PageInfoDto in obj. The object is created up front, so getObj returns
 * non-null until it is set to null.
 */
package wj.retroaction.app.activity.bean;

//接口数据
public class CleaningResponse extends BaseResponse
{

    private PageInfoDto obj = new PageInfoDto();

    public PageInfoDto getObj()
    {
        return obj;
    }

    public void setObj(PageInfoDto obj)
    {
        this.obj = obj;
    }
}
