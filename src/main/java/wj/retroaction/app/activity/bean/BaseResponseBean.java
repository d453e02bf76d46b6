package wj.retroaction.app.activity.bean;

/** An answer read only for its code and msg. */
public class BaseResponseBean extends BaseResponse {
}
