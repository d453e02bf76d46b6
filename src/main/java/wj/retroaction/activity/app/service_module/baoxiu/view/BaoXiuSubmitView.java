/*
 * Callbacks a repair-submission screen implements so its presenter can fill the page, show or hide
 * progress, report image compression and upload results, and close the page.
 */
package wj.retroaction.activity.app.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.io.File;
import java.util.List;

import wj.retroaction.activity.app.service_module.baoxiu.bean.Response_BaoXiuContent;

public interface BaoXiuSubmitView extends BaseView{

    void initPageDate(Response_BaoXiuContent response);
    void showProgress();
    void dimissProgress();
    void completeCompress(File tempFile, List<String> pathList);
    void openDetailActivity(int category);
    void completeUpload(String infoId, int category);
    void finishPage(String code);

}
