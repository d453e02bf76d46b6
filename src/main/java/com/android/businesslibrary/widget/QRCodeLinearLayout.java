/*
 * A LinearLayout that shows a QR code image for a URL. Only the (Context, String) constructor
 * inflates invite_friends_qr_code, finds its image view and fills it with a bitmap from
 * CreateQRImage. The attribute-set constructors only call the LinearLayout constructors.
 */
package com.android.businesslibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.util.CreateQRImage;
import com.android.businesslibrary.R;

public class QRCodeLinearLayout extends LinearLayout {

    private Context       mContext;
    private View          mainView;
    private ImageView     qrImage;
    public QRCodeLinearLayout(Context context, String qr_url) {
        super(context);
        init(context,qr_url);
    }

    public QRCodeLinearLayout(Context context,
                              AttributeSet attrs) {
        super(context,attrs);
    }

    public QRCodeLinearLayout(Context context,
                              AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     * @param context 上下文
     */
    private void init(Context context, String qr_url) {
        mContext = context;
        // The layout is inflated with a null parent and then added as a child, so the layout_*
        // attributes on its root are not applied.
        mainView = LayoutInflater.from(mContext).inflate(R.layout.invite_friends_qr_code, null);
        addView(mainView);
        // Must come after inflation, because initView looks up iv_invite_qr inside mainView.
        initView();

        // 生成二维码
        CreateQRImage qr_code = new CreateQRImage();
        // The size is set to 800 by 800 before createQRImage draws the code for qr_url.
        qr_code.setSize(800, 800);
        qrImage.setImageBitmap(qr_code.createQRImage(qr_url));
    }

    /**
     * 初始布局
     */
    private void initView() {
        qrImage = (ImageView) mainView.findViewById(R.id.iv_invite_qr);
    }
}
