package wj.retroaction.app.activity.app.old_moudle.okhttp;

/** This copy's HTTP client: the older screens' OkHttpClientManager (its statics, Param and ResultCallback). */
public class OkHttpClientManager extends wj.retroaction.app.activity.okhttp.OkHttpClientManager {
}
