/*
 * Lists every comment on one article and lets the user post another. initUiAndListener reads
 * COMMUNITY_ID into mId, registers with EventBus, wires the send action and focus handling of the
 * input box, binds the adapter to mListDate and calls postNet. postNet asks the presenter to load
 * the article by mId. The presenter answers through showYueDuDetailsComment, which refills the
 * shared list and the footer. A sent comment goes to presenter.submitContent, and jumpLogin opens
 * the login screen.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity2;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.login.LoginActivity;
import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.activity.app.discovery_module.community.adapter.Adapter_CommunityDetailsComment;
import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDuDetails;
import wj.retroaction.activity.app.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.activity.app.discovery_module.community.ioc.Module_Community;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetails;
import wj.retroaction.activity.app.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList;
import wj.retroaction.activity.app.discovery_module.community.view.View_YueDuDetailsCommentList;
import wj.retroaction.activity.app.discoverymodule.R;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_YueDuDetailsCommentList extends BaseActivity2<Presenter_YueDuDetails>  implements View_YueDuDetailsCommentList{
    /**
     * Filled by the members injector during initInjector; postNet and the send handler both use
     * it.
     */
    @Inject
    Presenter_YueDuDetailsCommentList presenter;

    ListView noscrolllistview;
    EmojiconEditText submit;
    TextView pinglun_bottom_text; //底部文字栏（阅读*,评论*）

    private Context mContext;
    private Adapter_CommunityDetailsComment adapter;
    /**
     * The adapter holds this same list instance. It is changed in place with clear and addAll and
     * never reassigned, otherwise the adapter would keep showing the old list.
     */
    private List<Response_YueDuDetails.ObjBean.ArticleCommentBean> mListDate = new ArrayList<Response_YueDuDetails.ObjBean.ArticleCommentBean>();
    /**
     * Stays null when the extras or COMMUNITY_ID are absent, and is then passed unchanged to the
     * presenter.
     */
    private String mId;
    private CollapsingToolbarLayoutState state;

    @Override
    public void initInjector() {
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("全部评论");
    }

    @Override
    public void initUiAndListener() {
        noscrolllistview = (ListView) $(R.id.noscrolllistview);
        submit = (EmojiconEditText) $(R.id.submit);
        pinglun_bottom_text = (TextView)$(R.id.pinglun_bottom_text);

        mContext = this;
        EventBus.getDefault().register(this);

        //解决键盘挡住输入框的问题
        if (Build.VERSION.SDK_INT > 19) {
            // Above API 19 the window pans to keep the input visible; on 19 and below it resizes
            // instead.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The value is cast to String, so a non-String value under COMMUNITY_ID throws
            // ClassCastException.
            if (bundle.get("COMMUNITY_ID") != null)
                mId = (String) bundle.get("COMMUNITY_ID");
        }

        // Makes the keyboard show a Send action, which the listener below handles.
        submit.setImeOptions(EditorInfo.IME_ACTION_SEND);
        submit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the IME send action or an Enter key event. The event is null for pure
                // IME actions, so it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String inputString = submit.getText().toString();
                    // toString never returns null, so this branch means non-empty text.
                    // Whitespace-only input such as " " is still submitted. Returning true
                    // consumes the action; empty input is cleared and falls through to return
                    // false.
                    if (inputString == null || !inputString.equals("")) {
                        closeInputMethod();
                        // The box is cleared after the text was already captured in inputString,
                        // so the submitted content is unaffected.
                        submit.setText("");
                        presenter.submitContent(mId,inputString);

                        return true;
                    } else {
                        closeInputMethod();
                        submit.setText("");
                    }
                }
                return false;
            }
        });

        submit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The "reads / comments" footer is hidden while the input box has focus and shown
                // again when it loses focus.
                if(hasFocus){
                    pinglun_bottom_text.setVisibility(View.GONE);
                }else{
                    pinglun_bottom_text.setVisibility(View.VISIBLE);
                }
            }
        });

        // Binds the adapter to mListDate before the first load, so showYueDuDetailsComment only
        // needs to notify it.
        adapter = new Adapter_CommunityDetailsComment(mContext,mListDate);
        noscrolllistview.setAdapter(adapter);
        //--------------------------网络请求--------------------------
        postNet();
    }


    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(submit.getWindowToken(), 2); //隐藏键盘
        }
    }

    @Override
    public void onReloadClicked() {
        // After the base reload handling, the article and its comments are requested again with
        // the same mId.
        super.onReloadClicked();
        postNet();
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_yuedu_details_comment_list;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_community_comment_list);
    }

    @Override
    public void postNet() {
        // Every load, whether first or reload, goes through this one request keyed by mId.
        presenter.loadArticleDetails(mId);
    }

    @Override
    public void showYueDuDetailsComment(Response_YueDuDetails response) {
        // Clearing first makes each response replace the list, not append to it.
        mListDate.clear();
        // A null obj would throw here; a null comment list leaves the list empty, and the article
        // is null-checked with its view count falling back to 0.
        List<Response_YueDuDetails.ObjBean.ArticleCommentBean> list = response.getObj().getArticleComment();


        // The footer text is built from two counts. For example, viewCount 12 and commentCount 3
        // give "12 阅读 ● 3 评论".
        int temp_pinglun_num =  response.getObj().getCommentCount();
        int temp_yuedu_num = 0;
        if(response.getObj().getArticle() != null){
              temp_yuedu_num = response.getObj().getArticle().getViewCount();
        }
        //底部栏显示"阅读*,评论*"
        pinglun_bottom_text.setText(temp_yuedu_num + " 阅读 ● " + temp_pinglun_num + " 评论");
        if (list != null) {
            mListDate.addAll(list);
        }
        // Must follow addAll so the ListView redraws with the new rows.
        adapter.notifyDataSetChanged();
        // Posted on every successful load, including the first one and reloads, not only after a
        // new comment.
        EventBus.getDefault().post("ACTION_COMMENT_SUCCESS", "ACTION_COMMENT_SUCCESS");

    }


    @Override
    public void jumpLogin() {
        // Opens the login screen as a new activity on top of this one, using this activity as
        // context.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }


    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
