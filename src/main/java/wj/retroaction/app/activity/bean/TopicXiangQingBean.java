/*
 * Holds the data for a topic's detail view: the thumbup id and state, the TalksBean for the topic
 * itself and its list of CommentBean comments. Fields start as empty strings, a new TalksBean and
 * an empty ArrayList, so the getters return non-null values until a setter is given null.
 */
package wj.retroaction.app.activity.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import wj.retroaction.app.activity.module.discover.bean.TalksBean;

/**
 * 话题详情
 * 
 */
public class TopicXiangQingBean implements Serializable
{
	private String	thumbupId		= "";
	private String	isThumbup		= "";
	private TalksBean	talks			= new TalksBean();
	private List<CommentBean>	talksComments	= new ArrayList<CommentBean>();

	public String getIsThumbup()
	{
		return isThumbup;
	}

	public void setIsThumbup(String isThumbup)
	{
		this.isThumbup = isThumbup;
	}

	public String getThumbupId()
	{
		return thumbupId;
	}

	public void setThumbupId(String thumbupId)
	{
		this.thumbupId = thumbupId;
	}

	public TalksBean getTalks()
	{
		return talks;
	}

	public void setTalks(TalksBean talks)
	{
		this.talks = talks;
	}

	/**
	 * Returns the live list, so adding or removing through it changes this bean's comments
	 * directly.
	 */
	public List<CommentBean> getTalksComments()
	{
		return talksComments;
	}

	public void setTalksComments(List<CommentBean> talksComments)
	{
		this.talksComments = talksComments;
	}

}
