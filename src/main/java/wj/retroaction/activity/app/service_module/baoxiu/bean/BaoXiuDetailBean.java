package wj.retroaction.activity.app.service_module.baoxiu.bean;

/**
 * A repair order's detail (Response_BaoXiuProgress's obj); nothing reads its fields.
 */
public class BaoXiuDetailBean {
}
