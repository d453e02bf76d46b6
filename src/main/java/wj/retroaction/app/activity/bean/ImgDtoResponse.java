/*
 * Response that carries one ImgDto in a field named object rather than obj. The field is null
 * until setObject runs.
 */
package wj.retroaction.app.activity.bean;

//上传图片响应数据
public class ImgDtoResponse extends BaseResponse
{
    private ImgDto object;

    public ImgDto getObject()
    {
        return object;
    }

    public void setObject(ImgDto object)
    {
        this.object = object;
    }
}
