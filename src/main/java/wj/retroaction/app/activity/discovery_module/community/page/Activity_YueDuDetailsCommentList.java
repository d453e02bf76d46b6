/*
 * Lists the comments on an article and lets the user post a new one. The article id comes from the
 * launching intent. postNet asks the presenter to load the article details, both on start and on
 * reload. The presenter calls back showYueDuDetailsComment, which refills the shared comment list,
 * updates the read and comment counts and posts a tagged event bus message. Sending from the emoji
 * input hides the keyboard, clears the field and passes the text to the presenter. The presenter
 * can call jumpLogin to open the login screen.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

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

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.adapter.Adapter_CommunityDetailsComment;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetails;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_YueDuDetailsCommentList;
import wj.retroaction.app.activity.discovery_module.community.view.View_YueDuDetailsCommentList;

@IshangzuApi(openAnimation = -1, swipeback = true)
public class Activity_YueDuDetailsCommentList extends BaseActivity2<Presenter_YueDuDetails> implements View_YueDuDetailsCommentList {


    @Override
    public void initInjector() {

        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent()).module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_yuedu_details_comment_list;
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("全部评论");
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Inject
    Presenter_YueDuDetailsCommentList presenter;


    private Context mContext;
    ListView noscrolllistview;

    private Adapter_CommunityDetailsComment adapter;

    /**
     * The same list instance is given to the adapter and is later cleared and refilled in place
     * before the adapter is notified.
     */
    private List<Response_YueDuDetails.ObjBean.ArticleCommentBean> mListDate = new ArrayList<>();

    private String mId;

    EmojiconEditText submit;


    // 状态
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    private CollapsingToolbarLayoutState state;

    TextView pinglun_bottom_text;


    @Override
    public void initUiAndListener() {
        noscrolllistview = $(R.id.noscrolllistview);
        submit = (EmojiconEditText) $(R.id.submit);

        pinglun_bottom_text = $(R.id.pinglun_bottom_text);

        mContext = this;


        // Registration here is paired with the unregister in the base class or elsewhere;
        // registering twice on the same instance would depend on the bus's handling of duplicates.
        EventBus.getDefault().register(this);//注册Eventbus

        // The comparison is strict, so KITKAT itself (API 19) takes the resize branch and only API
        // 20 and above pan.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // 4.4以上的版本不需要调整布局
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//Window平移，不调整自身大小
        } else {
            // 4.4以下的版本动态调整布局
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//Window调整(resize)自身大小
        }


        Bundle bundle = getIntent().getExtras();
        // mId stays null when there are no extras or no COMMUNITY_ID key. The value is cast to
        // String, so a non-String extra throws ClassCastException.
        if (bundle != null) {
            if (bundle.get("COMMUNITY_ID") != null) {
                mId = (String) bundle.get("COMMUNITY_ID");
            }
        }

        adapter = new Adapter_CommunityDetailsComment(mContext, mListDate);
        noscrolllistview.setAdapter(adapter);


        submit.setImeOptions(EditorInfo.IME_ACTION_SEND);

        submit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The handler reacts to the IME send action or to any key event carrying the Enter
                // key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    String inputString = submit.getText().toString();
                    // Only an exactly empty string counts as empty. For example, " " is submitted
                    // as a comment. Returning false for empty input leaves the event unconsumed.
                    if (inputString != null && inputString.equals("")) {
                        closeInputMethod();
                        submit.setText("");
                        return false;
                    } else {
                        closeInputMethod();
                        // The field is cleared before the request, so the captured inputString is
                        // what gets submitted.
                        submit.setText("");
                        presenter.submitContent(mId, inputString);
                        return true;
                    }
                }
                return false;

            }
        });


        submit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The read and comment count line is hidden while the input has focus and shown
                // again when focus leaves.
                if (hasFocus == true) {
                    //获得焦点
                    pinglun_bottom_text.setVisibility(View.GONE);
                } else {
                    //失去焦点
                    pinglun_bottom_text.setVisibility(View.VISIBLE);
                }

            }
        });


        postNet();
    }

    private void closeInputMethod() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // isActive() with no arguments reports whether the input method is active at all. The
        // keyboard is then hidden with the input field's window token.
        boolean isOpen = imm.isActive();


        if (isOpen) {
            //如果开启
            imm.hideSoftInputFromWindow(submit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_community_comment_list);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        //重新加载的网络方法。
        postNet();
    }

    @Override
    public void postNet() {
        // Reused by the first load and by reload, always with the id read at start.
        presenter.loadArticleDetails(mId);
    }

    @Override
    public void showYueDuDetailsComment(Response_YueDuDetails response) {

        // response.getObj() must be non-null, since it is dereferenced for the list and the
        // counts.
        mListDate.clear();
        List<Response_YueDuDetails.ObjBean.ArticleCommentBean> list = response.getObj().getArticleComment();


        int temp_pinglun_num = response.getObj().getCommentCount();
        // The read count defaults to 0 when the article is missing. For example, 12 reads and 3
        // comments show "12 阅读 ● 3 评论".
        int temp_yuedu_num = 0;
        if(response.getObj().getArticle()!=null){
            temp_yuedu_num = response.getObj().getArticle().getViewCount();
        }

        pinglun_bottom_text.setText(temp_yuedu_num + " 阅读"+" ● "+temp_pinglun_num+" 评论");


        // A null comment list leaves the list empty after the clear above, and the adapter is
        // still notified.
        if (list != null) {
            mListDate.addAll(list);
        }
        adapter.notifyDataSetChanged();


        // Posted after every successful load, including the first one, not only after a comment is
        // submitted.
        EventBus.getDefault().post("ACTION_COMMENT_SUCCESS", "ACTION_COMMENT_SUCCESS");

    }

    @Override
    public void jumpLogin() {
        // Starts the login screen from the stored context and leaves this screen open underneath
        // it.
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);

    }
}
