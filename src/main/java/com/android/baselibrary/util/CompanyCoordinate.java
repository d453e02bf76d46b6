/*
 * Maps a city code string to a newly built list of named places with hard-coded longitude and
 * latitude values. The public lookup compares the code against four fixed strings and hands off to
 * one private builder per code, returning null for anything else. Each builder creates CompanyBean
 * objects, sets a label and two coordinates on each, then appends them in its own chosen order. No
 * state is shared between calls, so every lookup allocates new beans and a new list.
 */
package com.android.baselibrary.util;

import java.util.ArrayList;

/**
 * 城市公司坐标经纬度获得方法
 *
 */
public class CompanyCoordinate {

	/**
	 * Matching is exact and case-sensitive on the whole string, so leading zeros matter: "0571"
	 * returns the first list while "571" or " 0571" returns null. A null cityCode throws
	 * NullPointerException at the first equals call, because the argument is the receiver rather
	 * than the literal.
	 */
	public static ArrayList<CompanyBean> getCompanyByCityCode(String cityCode) {
		if (cityCode.equals("0571")) {
			return getHangZhouCompanys();
		} else if (cityCode.equals("021")) {
			return getShangHaiCompanys();
		} else if (cityCode.equals("025")) {
			return getNanJingCompanys();
		} else if (cityCode.equals("0512")) {
			return getSuZhouCompanys();
		} else {
			// Unrecognised codes yield null rather than an empty list, so callers must check
			// before iterating or calling size().
			return null;
		}
	}

	/**
	 * Builds ten entries for code 0571. Each bean gets three setter calls: a label through
	 * setCityName, which here holds a place name rather than a city, then x as longitude and y as
	 * latitude.
	 */
	private static ArrayList<CompanyBean> getHangZhouCompanys() {
		ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
		// 0571 杭州编码
		CompanyBean ali = new CompanyBean();
		ali.setCityName("阿里巴巴");
		// Longitudes in this builder fall between about 120.03 and 120.23 and latitudes between
		// about 30.18 and 30.29; x is always the larger number, so a swapped pair stands out.
		ali.setLongitude_x(120.198527);
		ali.setLatitude_y(30.195992);

		CompanyBean gujiajiaju = new CompanyBean();
		gujiajiaju.setCityName("顾家家居");
		gujiajiaju.setLongitude_x(120.177875);
		gujiajiaju.setLatitude_y(30.262740);

		CompanyBean haikangweishi = new CompanyBean();
		haikangweishi.setCityName("海康威视");
		haikangweishi.setLongitude_x(120.227711); 
		haikangweishi.setLatitude_y(30.215328);

		CompanyBean hengshengdasha = new CompanyBean();
		hengshengdasha.setCityName("恒生大厦");
		hengshengdasha.setLongitude_x(120.172228);
		hengshengdasha.setLatitude_y(30.191413);

		CompanyBean wangyiwangluo = new CompanyBean();
		wangyiwangluo.setCityName("网易网络");
		wangyiwangluo.setLongitude_x(120.198859);
		wangyiwangluo.setLatitude_y(30.194103);

		CompanyBean wulinyintai = new CompanyBean();
		wulinyintai.setCityName("武林银泰");
		wulinyintai.setLongitude_x(120.170486);
		wulinyintai.setLatitude_y(30.273848);

		CompanyBean zhedakejiyuan = new CompanyBean();
		zhedakejiyuan.setCityName("浙大科技园");
		zhedakejiyuan.setLongitude_x(120.116480);
		zhedakejiyuan.setLatitude_y(30.273308);

		CompanyBean zhejiangdahua = new CompanyBean();
		zhejiangdahua.setCityName("浙江大华");
		zhejiangdahua.setLongitude_x(120.178204);
		zhejiangdahua.setLatitude_y(30.189546);

		CompanyBean zhejiangweishi = new CompanyBean();
		zhejiangweishi.setCityName("浙江卫视");
		zhejiangweishi.setLongitude_x(120.160310);
		zhejiangweishi.setLatitude_y(30.280731);

		// Declared last but appended first, so this entry becomes index 0 of the returned list.
		CompanyBean alibabaxixiyuanqu = new CompanyBean();
		alibabaxixiyuanqu.setCityName("阿里巴巴西溪园区");
		alibabaxixiyuanqu.setLongitude_x(120.030005);
		alibabaxixiyuanqu.setLatitude_y(30.286344);
		
		// The add order, not the declaration order, sets list positions; callers that pick entries
		// by index see this sequence.
		companyList.add(alibabaxixiyuanqu);
		companyList.add(ali);
		companyList.add(gujiajiaju);
		companyList.add(haikangweishi);
		companyList.add(hengshengdasha);
		companyList.add(wangyiwangluo);
		companyList.add(wulinyintai);
		companyList.add(zhedakejiyuan);
		companyList.add(zhejiangdahua);
		companyList.add(zhejiangweishi);

		// A new ArrayList is returned on every call, so a caller that sorts or removes entries
		// does not affect later lookups.
		return companyList;
	}

	/**
	 * Builds ten entries for code 021 in the same pattern; longitudes here run from about 121.36
	 * to 121.56 and latitudes from about 31.17 to 31.25.
	 */
	private static ArrayList<CompanyBean> getShangHaiCompanys() {
		ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
		
		// 021 上海编码
		CompanyBean dongfangweishi = new CompanyBean();
		dongfangweishi.setCityName("东方卫视");
		dongfangweishi.setLongitude_x(121.525586);
		dongfangweishi.setLatitude_y(31.203836);

		CompanyBean lujiazui = new CompanyBean();
		lujiazui.setCityName("陆家嘴软件科技园");
		lujiazui.setLongitude_x(121.538180);
		lujiazui.setLatitude_y(31.222803);

		CompanyBean tengxundasha = new CompanyBean();
		tengxundasha.setCityName("腾讯大厦");
		tengxundasha.setLongitude_x(121.404328);
		tengxundasha.setLatitude_y(31.171898);

		CompanyBean xiecheng = new CompanyBean();
		xiecheng.setCityName("携程");
		xiecheng.setLongitude_x(121.364360);
		xiecheng.setLatitude_y(31.225827);

		CompanyBean zhifubao = new CompanyBean();
		zhifubao.setCityName("支付宝");
		zhifubao.setLongitude_x(121.556388);
		zhifubao.setLatitude_y(31.233010);

		CompanyBean guojihangyunjinrongdasha = new CompanyBean();
		guojihangyunjinrongdasha.setCityName("国际航运金融大厦");
		guojihangyunjinrongdasha.setLongitude_x(121.531439);
		guojihangyunjinrongdasha.setLatitude_y(31.245888);

		CompanyBean longzaolu = new CompanyBean();
		longzaolu.setCityName("龙漕路");
		longzaolu.setLongitude_x(121.450601);
		longzaolu.setLatitude_y(31.176281);

		CompanyBean tangqiao = new CompanyBean();
		tangqiao.setCityName("塘桥");
		tangqiao.setLongitude_x(121.525353);
		tangqiao.setLatitude_y(31.215407);

		CompanyBean lujiazuishijijinrongguangchang = new CompanyBean();
		lujiazuishijijinrongguangchang.setCityName("陆家嘴世纪金融广场");
		lujiazuishijijinrongguangchang.setLongitude_x(121.541884); 
		lujiazuishijijinrongguangchang.setLatitude_y(31.218922);

		CompanyBean kaiyangdasha = new CompanyBean();
		kaiyangdasha.setCityName("凯阳大厦");
		kaiyangdasha.setLongitude_x(121.430438);
		kaiyangdasha.setLatitude_y(31.215448);
		
		// The five later-declared places are appended in reverse, ahead of the first five in their
		// declared order, so index 0 is the last one declared.
		companyList.add(kaiyangdasha);
		companyList.add(lujiazuishijijinrongguangchang);
		companyList.add(tangqiao);
		companyList.add(longzaolu);
		companyList.add(guojihangyunjinrongdasha);
		companyList.add(dongfangweishi);
		companyList.add(lujiazui);
		companyList.add(tengxundasha);
		companyList.add(xiecheng);
		companyList.add(zhifubao); 

		return companyList;
	}

	/**
	 * Builds ten entries for code 025; longitudes run about 118.78 to 118.86 and latitudes about
	 * 31.95 to 32.07.
	 */
	private static ArrayList<CompanyBean> getNanJingCompanys() {
		ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
		
		// 025 南京编码
		CompanyBean chenguang = new CompanyBean();
		// Labels may contain digits and parentheses, as here and in later entries; they are passed
		// to the setter exactly as written.
		chenguang.setCityName("晨光1865科技创业园");
		chenguang.setLongitude_x(118.794716);
		chenguang.setLatitude_y(32.012687);

		CompanyBean fuzimiao = new CompanyBean();
		fuzimiao.setCityName("夫子庙");
		fuzimiao.setLongitude_x(118.795264);
		fuzimiao.setLatitude_y(32.027003);

		CompanyBean xinjiekoushangyebuxingqu = new CompanyBean();
		xinjiekoushangyebuxingqu.setCityName("新街口商业步行区");
		xinjiekoushangyebuxingqu.setLongitude_x(118.792632);
		xinjiekoushangyebuxingqu.setLatitude_y(32.045970);

		CompanyBean dongnandaxue = new CompanyBean();
		dongnandaxue.setCityName("东南大学(四牌楼校区)");
		dongnandaxue.setLongitude_x(118.799894);
		dongnandaxue.setLatitude_y(32.061927);

		CompanyBean nanjingzongyiyuan = new CompanyBean();
		nanjingzongyiyuan.setCityName("南京总医院");
		nanjingzongyiyuan.setLongitude_x(118.814402);
		nanjingzongyiyuan.setLatitude_y(32.047249);

		CompanyBean lvyedasha = new CompanyBean();
		lvyedasha.setCityName("绿野大厦");
		lvyedasha.setLongitude_x(118.853672);
		lvyedasha.setLatitude_y(31.959609);

		CompanyBean guojiadianwang = new CompanyBean();
		guojiadianwang.setCityName("国家电网");
		guojiadianwang.setLongitude_x(118.783749);
		guojiadianwang.setLatitude_y(32.035677);

		CompanyBean zhujiangluguangzhoululukou = new CompanyBean();
		zhujiangluguangzhoululukou.setCityName("珠江路/广州路(路口)");
		zhujiangluguangzhoululukou.setLongitude_x(118.790511);
		zhujiangluguangzhoululukou.setLatitude_y(32.056492);

		CompanyBean tiananguojidasha = new CompanyBean();
		tiananguojidasha.setCityName("天安国际大厦");
		tiananguojidasha.setLongitude_x(118.789164);
		tiananguojidasha.setLatitude_y(32.045327);

		CompanyBean xinbaishangsha = new CompanyBean();
		xinbaishangsha.setCityName("新百商厦");
		xinbaishangsha.setLongitude_x(118.791511);
		xinbaishangsha.setLatitude_y(32.047110);

		// Here the add order is the exact reverse of declaration, so the first declared place ends
		// up last at index 9.
		companyList.add(xinbaishangsha);
		companyList.add(tiananguojidasha);
		companyList.add(zhujiangluguangzhoululukou);
		companyList.add(guojiadianwang);
		companyList.add(lvyedasha);
		companyList.add(nanjingzongyiyuan);
		companyList.add(dongnandaxue);
		companyList.add(xinjiekoushangyebuxingqu);
		companyList.add(fuzimiao);
		companyList.add(chenguang); 

		return companyList;
	}

	/**
	 * Builds eleven entries for code 0512, one more than the other builders, so callers should not
	 * assume a fixed list size. Longitudes run about 120.53 to 120.79 and latitudes about 31.25 to
	 * 31.34.
	 */
	private static ArrayList<CompanyBean> getSuZhouCompanys() {
		ArrayList<CompanyBean> companyList = new ArrayList<CompanyBean>();
		
		// 0512 苏州编码
		CompanyBean tongchenlvyou = new CompanyBean();
		tongchenlvyou.setCityName("同程旅游");
		tongchenlvyou.setLongitude_x(120.741179);
		tongchenlvyou.setLatitude_y(31.271694);

		CompanyBean xinshijidasha = new CompanyBean();
		xinshijidasha.setCityName("新世纪大厦");
		xinshijidasha.setLongitude_x(120.628096);
		xinshijidasha.setLatitude_y(31.316955);

		CompanyBean lejiadasha = new CompanyBean();
		lejiadasha.setCityName("乐嘉大厦");
		lejiadasha.setLongitude_x(120.725658);
		lejiadasha.setLatitude_y(31.330918);

		CompanyBean suzhoukejiyuan = new CompanyBean();
		suzhoukejiyuan.setCityName("苏州科技园");
		suzhoukejiyuan.setLongitude_x(120.674577);
		suzhoukejiyuan.setLatitude_y(31.282463);

		CompanyBean suzhouchuangyezhongxin = new CompanyBean();
		suzhouchuangyezhongxin.setCityName("苏州创业中心");
		suzhouchuangyezhongxin.setLongitude_x(120.730861);
		suzhouchuangyezhongxin.setLatitude_y(31.269279);

		CompanyBean suzhou25chanyeyuan = new CompanyBean();
		suzhou25chanyeyuan.setCityName("苏州2.5产业园");
		suzhou25chanyeyuan.setLongitude_x(120.782418);
		suzhou25chanyeyuan.setLatitude_y(31.313036);

		CompanyBean xianfengchuangyedasha = new CompanyBean();
		xianfengchuangyedasha.setCityName("先锋创业大厦");
		xianfengchuangyedasha.setLongitude_x(120.620785);
		xianfengchuangyedasha.setLatitude_y(31.251147);

		CompanyBean dushuhu = new CompanyBean();
		dushuhu.setCityName("独墅湖");
		dushuhu.setLongitude_x(120.731237);
		dushuhu.setLatitude_y(31.273632);

		CompanyBean jiashidasanchang = new CompanyBean();
		jiashidasanchang.setCityName("佳世达三厂");
		jiashidasanchang.setLongitude_x(120.536487);
		jiashidasanchang.setLatitude_y(31.306453);

		CompanyBean tianyudasha = new CompanyBean();
		tianyudasha.setCityName("天域大厦");
		tianyudasha.setLongitude_x(120.635477);
		tianyudasha.setLatitude_y(31.277872);

		CompanyBean suzhourexuedushuhuxiaoqu = new CompanyBean();
		suzhourexuedushuhuxiaoqu.setCityName("苏州大学独墅湖校区");
		suzhourexuedushuhuxiaoqu.setLongitude_x(120.737052);
		suzhourexuedushuhuxiaoqu.setLatitude_y(31.279575);

		// The last four declared places are appended first in reverse, then the first seven in
		// declared order, giving eleven adds in total.
		companyList.add(suzhourexuedushuhuxiaoqu);
		companyList.add(tianyudasha);
		companyList.add(jiashidasanchang);
		companyList.add(dushuhu);
		companyList.add(tongchenlvyou);
		companyList.add(xinshijidasha);
		companyList.add(lejiadasha);
		companyList.add(suzhoukejiyuan);
		companyList.add(suzhouchuangyezhongxin);
		companyList.add(suzhou25chanyeyuan);
		companyList.add(xianfengchuangyedasha); 

		return companyList;
	}

}
