package com.solvetix.Utils;

import com.alibaba.fastjson.JSON;
import com.solvetix.bean.NewsPage;
import com.solvetix.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class ParseJsonUtils {

	/** 新闻列表 */
	public static List<NewsPage> parseJsonArrayC(String json) {
		return parse(json, NewsPage.class);
	}

	/** 分类列表 */
	public static List<RecommendBean> parseJsonArrayR(String json) {
		return parse(json, RecommendBean.class);
	}

	private static <T> ArrayList<T> parse(String json, Class<T> clazz) {
		List<T> list = JSON.parseArray(json, clazz);
		// A null result becomes an empty list, so callers never get null. The copy is a modifiable
		// ArrayList.
		return list == null ? new ArrayList<T>() : new ArrayList<T>(list);
	}
}
