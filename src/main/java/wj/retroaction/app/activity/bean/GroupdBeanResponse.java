/*
 * Response whose obj payload is a list of GroupBean entries. The list starts as an empty
 * ArrayList, and setObj swaps in the given list unchanged.
 */
package wj.retroaction.app.activity.bean;

import java.util.ArrayList;
import java.util.List;

//群组接口数据
public class GroupdBeanResponse extends BaseResponse
{

    private List<GroupBean> obj = new ArrayList<GroupBean>();

    public List<GroupBean> getObj()
    {
        return obj;
    }

    public void setObj(List<GroupBean> obj)
    {
        this.obj = obj;
    }

}
