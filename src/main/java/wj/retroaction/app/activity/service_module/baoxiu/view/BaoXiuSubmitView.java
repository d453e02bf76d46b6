/*
 * Callbacks through which the repair submit screen gets its loaded page content, image compression
 * and upload results, progress show and hide, page closing with a message, and opening of the
 * detail screen.
 */
package wj.retroaction.app.activity.service_module.baoxiu.view;

import com.android.baselibrary.base.BaseView;

import java.io.File;
import java.util.List;

import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;

public interface BaoXiuSubmitView extends BaseView {
    //下载报修内容
    void initPageDate(Response_BaoXiuContent result);

    //单张图片压缩完成
    void completeCompress(File file, List<String> failedFileList);

    /**
     * index identifies which of the uploaded photos the returned photoName belongs to.
     */
    void completeUpload(String photoName, int index);

    void showProgress();

    void dimissProgress();

    void finishPage(String message);

    void openDetailActivity(int resultCode);

}
