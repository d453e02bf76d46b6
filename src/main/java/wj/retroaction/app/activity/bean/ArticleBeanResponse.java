/*
 * Response that carries a PageInfoDtoArtic in obj. The object is created up front, so getObj
 * returns non-null unless setObj is given null.
 */
package wj.retroaction.app.activity.bean;

//接口数据
public class ArticleBeanResponse extends BaseResponse
{

    private PageInfoDtoArtic obj = new PageInfoDtoArtic();

    public PageInfoDtoArtic getObj()
    {
        return obj;
    }

    public void setObj(PageInfoDtoArtic obj)
    {
        this.obj = obj;
    }
}
