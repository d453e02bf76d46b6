package wj.retroaction.app.activity.service_module.baoxiu.bean;

/**
 * An evaluation label; the evaluation screen only declares a list of them (it works on the
 * StarsBean labels of EvaDetailBean).
 */
public class LableBean {
}
