/*
 * Binds a list of TalksBean posts into rows of one list layout, showing author, tag-prefixed text,
 * time, sex icon, avatar, like and comment counts, group name and an image grid. getView inflates
 * a row only when no view is offered for reuse, and otherwise rebinds the views cached in the
 * LJ_ViewHolder kept in the row's tag. A tap on the like area reads the zanBtn tag (0 or 1) to
 * choose between NETORK_zan and NETWORK_deleteZan. Both post asynchronously behind the shared
 * loading dialog and, on code "200", update the row's views and the bean, so a later rebind shows
 * the new state. A user who is not logged in is sent to LoginActivity instead.
 */
package wj.retroaction.app.activity.module.tagtabfragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.helper.StringUtil;

import wj.retroaction.app.activity.R;
import com.android.baselibrary.base.BaseApplication;
import wj.retroaction.app.activity.bean.BaseResponse;
import wj.retroaction.app.activity.bean.BaseResponseBean;
import wj.retroaction.app.activity.module.discover.bean.TalksBean;
import wj.retroaction.app.activity.module.login.LoginActivity;
import wj.retroaction.app.activity.okhttp.OkHttpClientManager;
import wj.retroaction.app.activity.utils.AppCommon;
import wj.retroaction.app.activity.utils.DG_Toast;
import wj.retroaction.app.activity.utils.DateUtils;
import wj.retroaction.app.activity.utils.SPUtils;
import wj.retroaction.app.activity.utils.StringUtils;
import wj.retroaction.app.activity.widget.MultiImageView;
import wj.retroaction.app.activity.widget.NoScrollGridView;
import wj.retroaction.app.activity.widget.activitystartanimation.ImagePagerActivity;
import wj.retroaction.app.activity.widget.activitystartanimation.widget.ImageInfo;

/**
 * List adapter whose rows come from the TalksBean list passed in; the item id of a row is its
 * position.
 */
public class TagTabAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater mInflater;
    private List<TalksBean> datas;
    private BitmapUtils bitmapUtils;
    
    private DisplayImageOptions options;
    private BaseApplication mApplication;
    
    private ArrayList<ImageInfo> imgImageInfos=new ArrayList<ImageInfo>();
    /**
     * Loading dialog of the latest like or unlike request; each request method replaces it and its
     * callbacks dismiss the one held when they run.
     */
    private Dialog dialog;
    //uil的头像库
    private DisplayImageOptions option2;

    /**
     * The list is kept by reference, not copied, so getCount and getItem read whatever the
     * caller's list holds at the time.
     */
    public TagTabAdapter(Context context, List<TalksBean> data, BaseApplication mApplication) {

        this.context = context;
        this.datas = data;
        this.mApplication = mApplication;
        mInflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
        
        options = new DisplayImageOptions.Builder()
        .cacheOnDisk(true)
        .cacheInMemory(true)
        .showImageOnFail(R.drawable.ic_roud1)
        .showImageOnLoading(R.drawable.ic_roud1)
        .build();
        
        // Avatar options: memory and disk cache, the round placeholder while loading or on
        // failure, and corners rounded with radius 10.
        option2=new DisplayImageOptions.Builder().
        		cacheInMemory(true).
        		cacheOnDisk(true).
        		showImageOnFail(R.drawable.ic_round). // 设置图片加载失败时显示的图片。
                showImageOnLoading(R.drawable.ic_round). // 设置图片加载时显示的图片。
                displayer(new RoundedBitmapDisplayer(10)). // 设置圆角显示
    			build();
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills every view of the row on each call, because a reused view still shows the previous
     * post; each branch below sets or hides its view for that reason.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TalksBean articleBean = (TalksBean) getItem(position);
        LJ_ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in the tag, so rebinding skips
        // findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listview_guangchang_item, parent, false);


            viewHolder = new LJ_ViewHolder();
            viewHolder.linju_item_head = (ImageView) convertView.findViewById(R.id.linju_item_head);
            viewHolder.linju_item_title = (TextView) convertView.findViewById(R.id.linju_item_title);
            viewHolder.linju_item_sex = (ImageView) convertView.findViewById(R.id.linju_item_sex);
            viewHolder.linju_item_content = (TextView) convertView.findViewById(R.id.linju_item_content);
            viewHolder.linju_item_time = (TextView) convertView.findViewById(R.id.linju_item_time);
            viewHolder.linju_item_num_zan = (TextView) convertView.findViewById(R.id.linju_item_num_zan);
            viewHolder.linju_item_num_taolun = (TextView) convertView.findViewById(R.id.linju_item_num_taolun);
            viewHolder.zanBtn=(ImageView) convertView.findViewById(R.id.zanBtn);
            viewHolder.linju_item_dantu = (ImageView) convertView.findViewById(R.id.linju_item_dantu);
            viewHolder.linju_item_duotu = (NoScrollGridView) convertView.findViewById(R.id.linju_item_duotu);
            viewHolder.zan_layout=(LinearLayout) convertView.findViewById(R.id.zan_layout);
            viewHolder.premName=(TextView) convertView.findViewById(R.id.premName);
            viewHolder.line=convertView.findViewById(R.id.line);
            viewHolder.multiImageView=(MultiImageView) convertView.findViewById(R.id.multiImagView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LJ_ViewHolder) convertView.getTag();
        }
        if (articleBean.getTalksTagsName()!=null) {
        	Log.v("=====>>>>", articleBean.getContent()+"-->"+articleBean.getTalksTagsName());
		}else{
			Log.v("=====>>>>", "null");
		}
        
        // The divider is hidden only for the first row, so the list begins without a leading line.
        if (position==0) {
			viewHolder.line.setVisibility(View.GONE);
		}else{
			viewHolder.line.setVisibility(View.VISIBLE);
		}
        // 设置姓名
        if (articleBean.getNickname() != null) {
            viewHolder.linju_item_title.setText(articleBean.getNickname());
        } else {
            viewHolder.linju_item_title.setText("");
        }
        // 设置内容
        final String shuoshuo = articleBean.getContent();
        // Empty text: if there is a tag name the content becomes "#tag#" in red, but here its
        // click handler does nothing.
        if (StringUtils.isEmpty(shuoshuo)) {
        	viewHolder.linju_item_content.setVisibility(View.VISIBLE);
		
		if (articleBean!=null) {
			if (articleBean.getTalksTagsName()!=null) {
				String contentStr;
				if (StringUtils.isEmpty(shuoshuo)) {
					contentStr="#"+articleBean.getTalksTagsName()+"#";
				}else{
					contentStr="#"+articleBean.getTalksTagsName()+"#"+shuoshuo;
				}
		    	Spannable span=new SpannableString(contentStr);
		    	span.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
				}
				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(Color.RED);
					ds.setUnderlineText(false);
				}
		       
				}, 0, articleBean.getTalksTagsName().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		    	viewHolder.linju_item_content.setText(span);
		    	// LinkMovementMethod is what passes touches on the text to the ClickableSpan;
		    	// without it the span would not react.
		    	viewHolder.linju_item_content.setMovementMethod(LinkMovementMethod.getInstance());
			}else{
				viewHolder.linju_item_content.setText(articleBean.getContent());
			}
			
		}else{
			viewHolder.linju_item_content.setText(articleBean.getContent());
		}
		}else{
			if (articleBean!=null) {
				if (!StringUtil.isBlank(articleBean.getTalksTagsName())) {
					// Tag "rent" and text "hi" give "#rent#hi"; the span marks characters 0 to 6,
					// so only the tag part is clickable.
					String contentStr="#"+articleBean.getTalksTagsName()+"#"+shuoshuo;
	                Spannable span = new SpannableString(contentStr);
					span.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						//判断登录
	                    String uid = (String) SPUtils.get(context, "uid", "");
	                    if (StringUtils.isEmpty(uid)) {
	                        Intent intent = new Intent(context, LoginActivity.class);
	                        context.startActivity(intent);
	                    } else {
	                    	// 打开话题页
							int tagId = articleBean.getTalksTagsId();
	                        // A tag id of 0 opens nothing; otherwise TagTabActivity gets the id as
	                        // the string extra "tag" and the name as "tagName".
	                        if (tagId != 0) {
		                        Intent intent = new Intent(context, TagTabActivity.class);
		                        intent.putExtra("tag",""+tagId);
		                        intent.putExtra("tagName",articleBean.getTalksTagsName());
		                        Log.v("tagId===>", ""+tagId);
		                        Log.v("tagName===>", ""+articleBean.getTalksTagsName());
		                        context.startActivity(intent);
		              }
	                 }
						
					}
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(Color.RED);
						ds.setUnderlineText(false);
					}
			       
					}, 0, articleBean.getTalksTagsName().length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			    	viewHolder.linju_item_content.setText(span);
			    	viewHolder.linju_item_content.setMovementMethod(LinkMovementMethod.getInstance());
				}else{
					viewHolder.linju_item_content.setVisibility(View.VISIBLE);
					viewHolder.linju_item_content.setText(shuoshuo);
				}
				
			}else{
				viewHolder.linju_item_content.setVisibility(View.VISIBLE);
			}
		}
        // 设置时间
        if (articleBean.getCreatedAt() != 0) {
            String dateStr = DateUtils.convertTimeToFormat(articleBean.getCreatedAt()/1000);
            viewHolder.linju_item_time.setText(dateStr + " " + AppCommon.transferLongToDate("HH:mm", articleBean.getCreatedAt()));
        }
      
        //赞的数量
        viewHolder.linju_item_num_zan.setText(articleBean.getThumbupCount() + "");
        // 设置性别
        viewHolder.linju_item_sex.setVisibility(View.VISIBLE);
        // Sex 0 shows the girl icon; any other value shows the boy icon.
        if (articleBean.getSex() == 0) {
        	viewHolder.linju_item_sex.setBackgroundResource(R.drawable.sex_girl_color);
        } else {
        	viewHolder.linju_item_sex.setBackgroundResource(R.drawable.sex_boy_color);
        }
        // 设置回复数量
        viewHolder.linju_item_num_taolun.setText(articleBean.getCommentCount() + "");
        // 设置头像
        if (articleBean.getAvatar()!=null) {
            // A fixed suffix is appended to the avatar URL, and the URL is stored in the view's
            // tag beside the round placeholder before ImageLoader loads it with option2.
            String headurl = articleBean.getAvatar()+"@200h_200w_1e_1c";
            viewHolder.linju_item_head.setTag(headurl);
            viewHolder.linju_item_head.setImageResource(R.drawable.ic_round);
            if(viewHolder.linju_item_head.getTag()!=null&&viewHolder.linju_item_head.getTag().equals(headurl)){
            	ImageLoader.getInstance().displayImage(headurl,viewHolder.linju_item_head, option2);
            } 
        }
        //判断赞
        if (articleBean.getIsThumbup()==0) {
        	viewHolder.zanBtn.setBackgroundResource(R.drawable.zan);
        	viewHolder.zanBtn.setTag(0);
		}else{
			viewHolder.zanBtn.setBackgroundResource(R.drawable.zan_red);
			viewHolder.zanBtn.setTag(1);
		}
        //圈子名称
        if (articleBean.getPremName() != null) {
            viewHolder.premName.setText(articleBean.getPremName());
        } else {
        	viewHolder.premName.setText("");
        }
        
        //如果内容图片不为空
     	if (!StringUtil.isBlank(articleBean.getMainImg())) {
             final ArrayList<String> imgList = new ArrayList<String>();
             if (articleBean.getMainImg().contains(",")) {
  				String[] imgs=articleBean.getMainImg().split(",");
  				for (int i = 0; i < imgs.length; i++) {
  					imgList.add(imgs[i]);
  				}
  			}else{
                  imgList.add(articleBean.getMainImg());
  			}
             viewHolder.multiImageView.setVisibility(View.VISIBLE);
             viewHolder.multiImageView.setList(imgList);
             // The listener keeps this bind's imgList; its position argument is the tapped image's
             // index, not the row position.
             viewHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                 @Override
                 public void onItemClick(View view, int position) {
                     // 跳转新界面，打开动画
                     ImagePagerActivity.imageSize = new ImageSize(view.getWidth(), view.getHeight());
                     ImagePagerActivity.startImagePagerActivity(context, imgList, position);
                 }
     	        });
 		}else{
 				viewHolder.multiImageView.setVisibility(View.GONE);
 		}
     	
     	viewHolder.linju_item_head.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
     	
     	// A final copy lets the click listener use this row's holder.
     	final LJ_ViewHolder holder = viewHolder;
     	viewHolder.zan_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Unlike the tag span, this check uses AppCommon.isLogin rather than the saved
				// uid.
				boolean islogin=AppCommon.isLogin();
				if (islogin) {
					// The tag is flipped before the request is sent, and the callbacks then set it
					// to the final state.
					int zanFlag=(Integer) holder.zanBtn.getTag();
					if (zanFlag==0) {
						holder.zanBtn.setTag(1);
						NETORK_zan(holder.linju_item_num_zan,holder.zanBtn,articleBean);
					}else{
						holder.zanBtn.setTag(0);
						NETWORK_deleteZan(holder.linju_item_num_zan,holder.zanBtn,articleBean);
					}
				}else{
					Intent intent=new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				}
				
				
			}
		});

        return convertView;
    }
    
    /**
     * Adds nothing to ResultCallback; both request methods create it anonymously for String
     * responses.
     */
    public abstract class MyResultCallback<T> extends OkHttpClientManager.ResultCallback<T> {  
    }
    
    /**
     * Likes a post, sending talksId, targetUid and the saved uid and token; the count and icon
     * change only after the answer reports code "200".
     */
    private void NETORK_zan( final TextView linju_item_num_zan, final ImageView zanBtn ,final TalksBean articleBean) {
    	dialog = AppCommon.createLoadingDialog(context, "点赞...");
        dialog.show();
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("talksId", articleBean.getId()+""));
		params.add(new OkHttpClientManager.Param("targetUid",articleBean.getUid()+""));
		params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(context, "uid", "")));
		params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(context, "token", "")));
		
		
		OkHttpClientManager.postAsyn("https://appnew.rentapp.example/api/common/0707", params,
				new MyResultCallback<String>() {
					@Override
					public void onError(Request request, String response, Exception e){
						// On failure the tag returns to 0 and the server message is shown when the
						// body parses, else a generic one.
						dialog.dismiss();
						zanBtn.setTag(0);
						if (response != null && response.length() > 0) {
							try {
								BaseResponse bean = JSON.parseObject(response, BaseResponse.class);
								DG_Toast.show(bean.getMsg());
							} catch (JSONException eu) {
								DG_Toast.show("点赞异常，请重试");
								eu.printStackTrace();
							}
						} else {
							DG_Toast.show("点赞异常，请重试");
						}
						
					}

					
					@Override
					public void onResponse(String response) {
						dialog.dismiss();
						// The tag is reset to 0 first, so every path except the "200" success ends
						// in the unliked state.
						zanBtn.setTag(0);
						if (response != null && response.length() > 0) {
							try {
								BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
								if (bean.getCode().equals("200")) {
									// The count shown is parsed back, so it must hold the plain
									// number getView wrote; "4" becomes 5.
									String text=(String) linju_item_num_zan.getText();
									int zanInt=Integer.valueOf(text)+1;
									zanBtn.setBackgroundResource(R.drawable.zan_red);
									linju_item_num_zan.setText(""+zanInt);
									zanBtn.setTag(1);
									// the bean keeps the like, with the id its answer gives, for a rebind and an unlike
									JSONObject obj = JSON.parseObject(response).getJSONObject("obj");
									if (obj != null) {
										articleBean.setThumbupId(obj.getIntValue("thumbupId"));
									}
									articleBean.setIsThumbup(1);
									articleBean.setThumbupCount(zanInt);
								} else {
									Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException eu) {
								DG_Toast.show("点赞异常，请重试");
								eu.printStackTrace();
							}
						} else {
							DG_Toast.show("点赞异常，请重试");
						}

					}
				});
	}
	/**
	 * 取消点赞
	 */
	private void NETWORK_deleteZan( final TextView linju_item_num_zan, final ImageView zanBtn, final TalksBean articleBean) {
		
		// Unlikes a post, sending talksId and the thumbupId the bean holds, which a like stores
		// from its answer's "obj", plus the saved uid and token.
		dialog = AppCommon.createLoadingDialog(context, "取消点赞...");
        dialog.show();
        List<OkHttpClientManager.Param> params = new ArrayList<OkHttpClientManager.Param>();
		params.add(new OkHttpClientManager.Param("talksId", articleBean.getId()+""));
		params.add(new OkHttpClientManager.Param("thumbupId", articleBean.getThumbupId()+""));
		params.add(new OkHttpClientManager.Param("uid", (String) SPUtils.get(context, "uid", "")));
		params.add(new OkHttpClientManager.Param("token", (String) SPUtils.get(context, "token", "")));
		OkHttpClientManager.postAsyn("https://appnew.rentapp.example/api/common/0708", params,
				new MyResultCallback<String>() {
					@Override
					public void onError(Request request, String response, Exception e){
						dialog.dismiss();
						// A failed request returns the tag to 1, since the like still stands.
						zanBtn.setTag(1);
						if (response != null && response.length() > 0) {
							try {
								BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
								DG_Toast.show(bean.getMsg());
							} catch (JSONException eu) {
								eu.printStackTrace();
							}
						}
						
					}

					
					@Override
					public void onResponse(String response) {
						dialog.dismiss();
						if (response != null && response.length() > 0) {
							try {
								BaseResponseBean bean = JSON.parseObject(response, BaseResponseBean.class);
								// On "200" the count drops by one, e.g. "5" to 4, the plain icon
								// returns and the bean is updated to match.
								if (bean.getCode().equals("200")) {
									
									String text=(String) linju_item_num_zan.getText();
									int zanInt=Integer.valueOf(text)-1;
									zanBtn.setBackgroundResource(R.drawable.zan);
									linju_item_num_zan.setText(""+zanInt);
									zanBtn.setTag(0);
									articleBean.setIsThumbup(0);
									articleBean.setThumbupCount(zanInt);
								} else {
									// Any other code keeps the like, so the tag returns to 1 and
									// the server message is shown.
									zanBtn.setTag(1);
									Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
								}
							} catch (JSONException eu) {
								eu.printStackTrace();
							}
						}

					}
				});
		
	}
   
    
    /**
     * Caches the row's views once per inflated layout; it is stored as the row view's tag and read
     * back in getView.
     */
    private static class LJ_ViewHolder {
        public ImageView linju_item_head;
        public TextView linju_item_title;
        public ImageView linju_item_sex;
        public TextView linju_item_content;
        public TextView linju_item_time;
        public TextView linju_item_num_zan;
        public TextView linju_item_num_taolun;
        public ImageView zanBtn;
        public View line;
        private ImageView linju_item_dantu;
        private NoScrollGridView linju_item_duotu;
        private LinearLayout zan_layout;
        private TextView premName;
        private MultiImageView multiImageView;
    }

  
}
