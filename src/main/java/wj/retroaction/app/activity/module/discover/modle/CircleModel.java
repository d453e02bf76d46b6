package wj.retroaction.app.activity.module.discover.modle;

import com.android.baselibrary.base.BaseApplication;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.bean.CommentBean;
import wj.retroaction.app.activity.bean.TopicXiangQingBean;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager.Param;
import wj.retroaction.app.activity.utils.SPUtils;

/**
 * The topic requests of the discover screens: a topic's detail (0703), deleting one's own topic
 * (0704), commenting or replying (0706), liking (0707), taking a like back (0708) and deleting a
 * comment (0719), each sent with the signed-in user's uid and token. A refusal reaches loadfailed
 * with the server's message when it sent one.
 */
public class CircleModel {
    private static final String URL = "https://app.example/api/common/";

    public void getTopicDetail(int talksId, final IDataRequestListener listener) {
        List<Param> params = user();
        params.add(new Param("talksId", talksId + ""));
        OkHttpClientManager.postAsyn(URL + "0703", params, new OkHttpClientManager.ResultCallback<TopicXiangQingBean>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                listener.loadfailed(message(msg));
            }

            @Override
            public void onResponse(TopicXiangQingBean response) {
                if (response == null || response.getTalks() == null) {
                    listener.loadfailed("话题不存在");
                } else {
                    listener.loadSuccess(response);
                }
            }
        });
    }

    public void deleteCircle(TalksBean talksBean, IDataRequestListener listener) {
        List<Param> params = user();
        params.add(new Param("talksId", talksBean.getId() + ""));
        post("0704", params, listener);
    }

    /** A like that succeeds keeps the server's thumbupId on the topic, so it can be taken back. */
    public void addFavort(final TalksBean talksBean, final IDataRequestListener listener) {
        List<Param> params = user();
        params.add(new Param("talksId", talksBean.getId() + ""));
        params.add(new Param("targetUid", talksBean.getUid() + ""));
        post("0707", params, new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                try {
                    JSONObject obj = new JSONObject((String) object).optJSONObject("obj");
                    if (obj != null) {
                        talksBean.setThumbupId(obj.optInt("thumbupId"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.loadSuccess(object);
            }

            @Override
            public void loadfailed(Object object) {
                listener.loadfailed(object);
            }
        });
    }

    public void deleteFavort(TalksBean talksBean, IDataRequestListener listener) {
        List<Param> params = user();
        params.add(new Param("talksId", talksBean.getId() + ""));
        params.add(new Param("thumbupId", talksBean.getThumbupId() + ""));
        post("0708", params, listener);
    }

    /**
     * A comment on the topic (mainComment, obj a TalksBean) names the topic and its author; a reply
     * (obj the CommentBean answered) also names the thread (mainCommentId) and the comment
     * answered (parentId).
     */
    public void addComment(boolean mainComment, String content, Object obj, IDataRequestListener listener) {
        List<Param> params = user();
        params.add(new Param("content", content.trim()));
        if (mainComment) {
            TalksBean talks = (TalksBean) obj;
            params.add(new Param("targetId", talks.getId() + ""));
            params.add(new Param("targetUid", talks.getUid() + ""));
        } else {
            CommentBean comment = (CommentBean) obj;
            params.add(new Param("mainCommentId", comment.getMainCommentId() + ""));
            params.add(new Param("parentId", comment.getId() + ""));
            params.add(new Param("targetId", comment.getTopicID() + ""));
            params.add(new Param("targetUid", comment.getUid() + ""));
        }
        post("0706", params, listener);
    }

    public void deleteComment(String commentId, IDataRequestListener listener) {
        List<Param> params = user();
        params.add(new Param("commentId", commentId));
        post("0719", params, listener);
    }

    private void post(String code, List<Param> params, final IDataRequestListener listener) {
        OkHttpClientManager.postAsyn(URL + code, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, String msg, Exception e) {
                listener.loadfailed(message(msg));
            }

            @Override
            public void onResponse(String response) {
                // A String answer comes whatever its code: only 200 is a success.
                String code = null;
                try {
                    code = new JSONObject(response).optString("code");
                } catch (Exception e) {
                    // not an answer of the server
                }
                if ("200".equals(code)) {
                    listener.loadSuccess(response);
                } else {
                    listener.loadfailed(message(response));
                }
            }
        });
    }

    private static List<Param> user() {
        List<Param> params = new ArrayList<>();
        params.add(new Param("uid", (String) SPUtils.get(BaseApplication.context, "uid", "")));
        params.add(new Param("token", (String) SPUtils.get(BaseApplication.context, "token", "")));
        return params;
    }

    /** The server's msg of a refusal, or a general message when there is none. */
    private static String message(String body) {
        try {
            String msg = new JSONObject(body).optString("msg");
            if (!msg.isEmpty()) {
                return msg;
            }
        } catch (Exception e) {
            // not an answer of the server
        }
        return "网络异常，请稍后重试";
    }
}
