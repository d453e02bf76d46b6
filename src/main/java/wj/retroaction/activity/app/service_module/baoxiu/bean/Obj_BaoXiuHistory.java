package wj.retroaction.activity.app.service_module.baoxiu.bean;

/**
 * The repair history list's payload (Response_BaoXiuHistoryList's obj); nothing reads its fields.
 */
public class Obj_BaoXiuHistory {
}
