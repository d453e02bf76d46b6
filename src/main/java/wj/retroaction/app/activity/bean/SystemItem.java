/*
 * Describes one row of an info-editing list: an optional top and bottom divider, an optional left
 * icon, left, middle and right text, and a page value for where a tap leads. The constructor fills
 * every field except leftText, which keeps its "" default until setLeftText is called. The getters
 * and setters read and write the fields directly.
 */
package wj.retroaction.app.activity.bean;

/**
 * 
 * 修改信息里面的行
 * 
 */
public class SystemItem
{
	private boolean isShowTopDivider = false;// 上边分割线
	private int leftImg = 0;// 左边按钮
	private String subhead = "";// 左边文本
	private String caption = "";// 右边文本
	private String leftText = "";// 中间文本
	private boolean isShowBootemDivider = false;// 底部分割线
	private boolean isShowLeftImage = false;// 是否显示图标
	private int page = 0;// 点击后跳转页面

	/**
	 * @param isShowTopDivider
	 *            上边分割线
	 * @param leftImg
	 *            左边按钮
	 * @param subhead
	 *            左边文本
	 * @param caption
	 *            右边文本
	 * @param page
	 *            点击后跳转页面
	 */
	public SystemItem(boolean isShowTopDivider, boolean isShowBootemDivider, boolean isShowLeftImage, int leftImg,
			String subhead, String caption, int page)
	{
		super();
		// The argument order differs from the field order, with the three booleans first and then
		// leftImg, subhead, caption and page; for example, new SystemItem(true, false, true, 0,
		// "Name", "", 2) shows the top divider and the icon, hides the bottom divider, sets
		// subhead to "Name" and sets page to 2.
		this.isShowTopDivider = isShowTopDivider;
		this.leftImg = leftImg;
		this.subhead = subhead;
		this.caption = caption;
		this.isShowBootemDivider = isShowBootemDivider;
		this.isShowLeftImage = isShowLeftImage;
		this.page = page;
	}

	/**
	 * Writes the same field as setShowTopDivider below, so either setter has the same effect.
	 */
	public void setIsShowTopDivider(boolean isShowTopDivider)
	{
		this.isShowTopDivider = isShowTopDivider;
	}

	public boolean isShowBootemDivider()
	{
		return isShowBootemDivider;
	}

	public boolean isShowLeftImage()
	{
		return isShowLeftImage;
	}

	public void setIsShowLeftImage(boolean isShowLeftImage)
	{
		this.isShowLeftImage = isShowLeftImage;
	}

	public String getLeftText()
	{
		return leftText;
	}

	public void setLeftText(String leftText)
	{
		this.leftText = leftText;
	}

	public void setIsShowBootemDivider(boolean isShowBootemDivider)
	{
		this.isShowBootemDivider = isShowBootemDivider;
	}

	public int getPage()
	{
		return page;
	}

	public void setPage(int page)
	{
		this.page = page;
	}

	public boolean isShowTopDivider()
	{
		return isShowTopDivider;
	}

	public void setShowTopDivider(boolean isShowTopDivider)
	{
		this.isShowTopDivider = isShowTopDivider;
	}

	public int getLeftImg()
	{
		return leftImg;
	}

	public void setLeftImg(int leftImg)
	{
		this.leftImg = leftImg;
	}

	public String getSubhead()
	{
		return subhead;
	}

	public void setSubhead(String subhead)
	{
		this.subhead = subhead;
	}

	public String getCaption()
	{
		return caption;
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
	}

}
