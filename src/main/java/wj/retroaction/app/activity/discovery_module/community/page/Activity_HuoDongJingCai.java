/*
 * Shows one activity's rich-text content in a WebView. After injection, initUiAndListener
 * configures the WebView and asks the presenter for the content of the activityId taken from the
 * intent. When the presenter calls back showHuoDongDetails, the HTML is parsed with Jsoup, its
 * images and videos are restyled, and the result is loaded into the WebView. The title set in
 * initToolBar is then replaced with the item's title. A reload request repeats the same load for
 * the stored activityId.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.baselibrary.base.BaseActivity2;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.ioc.DaggerComponent_Community;
import wj.retroaction.app.activity.discovery_module.community.ioc.Module_Community;
import wj.retroaction.app.activity.discovery_module.community.presenter.Presenter_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.R;

@IshangzuApi(openAnimation = -1,swipeback = true)
public class Activity_HuoDongJingCai extends BaseActivity2<Presenter_HuoDongJingCai> implements View_HuoDongJingCai {

    @Inject Presenter_HuoDongJingCai presenter;
    WebView content;
    private int activityId;
    private TitleBuilder titleBuilder;


    /**
     * Overrides the custom-view callback with an empty body, so when a page asks to show a custom
     * view, such as full-screen video, no view is displayed.
     */
    private WebChromeClient m_chromeClient = new WebChromeClient() {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
        }
    };

    @Override
    public void initInjector() {
        DaggerComponent_Community.builder().applicationComponent(getApplicationComponent())
                .module_Community(new Module_Community(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Kept so that showHuoDongDetails can later replace the fixed title. This means
        // initToolBar must have run before content arrives.
        this.titleBuilder=mTitleBuilder;
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("精彩活动");
    }

    @Override
    public void initUiAndListener() {
        content = (WebView) $(R.id.content);


        mContext = this;
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 when the "activityId" key is missing, so a missing extra
        // requests content for id 0.
        activityId=getIntent().getExtras().getInt("activityId");


        WebSettings ws = content.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript is turned on and media may start without a user gesture, so scripts and
        // videos in the loaded HTML can run.
        ws.setJavaScriptEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        content.setWebChromeClient(m_chromeClient);
        // Starts the asynchronous load, and the view is filled only when showHuoDongDetails is
        // called back. onReloadClicked repeats this call with the same id.
        presenter.loadJingCaiContent(activityId);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        presenter.loadJingCaiContent(activityId);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_huodong_jingcai;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left title button is handled, and it closes the screen. Other buttons are
        // ignored.
        switch (clicked)
        {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rootview_community_activity_huodong_jingcai);
    }

    @Override
    public void showHuoDongDetails(Response_HuoDongJingCai response_YueDuDetails) {
        // Only the first entry of the response's obj list is used. If the list is empty, get(0)
        // throws before anything is rendered.
        String contentHtml=response_YueDuDetails.getObj().get(0).getContent();
        Document doc_Dis= Jsoup.parse(contentHtml);
        Elements ele_Img = doc_Dis.getElementsByTag("img");
        if(ele_Img.size()!=0){
            for(Element element:ele_Img){
                // Setting style replaces any inline style the image already had, so each image is
                // stretched to the full WebView width.
                element.attr("style","width:100%");
            }
        }
        Elements ele_video = doc_Dis.getElementsByTag("video");
        if(ele_video.size()!=0){
            for(Element e_vido:ele_video){
                e_vido.attr("style","width:400px");
                e_vido.attr("style","height:150px");
                // With preload set to none, the WebView does not fetch video data until playback
                // is requested.
                e_vido.attr("preload","none");
            }
        }
        String newHtmlContent = doc_Dis.toString();



        content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The HTML is loaded from a string with a null base URL, so relative links in it have no
        // server origin to resolve against. Caching is turned off first so each call renders fresh
        // content.
        content.loadDataWithBaseURL(null, newHtmlContent, "text/html; charset=utf-8", "utf-8", null);
        titleBuilder.setMiddleTitleText(response_YueDuDetails.getObj().get(0).getTitle());

    }


}
