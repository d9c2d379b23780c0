package com.fennovik.androidpad.view;

/**
 * 港股通买卖页面的分时图（jy_fenshi_layout 框架中的节点）：与 JYFenShiView 相同，一天按港股的 330 分钟画。
 */
public class JYGGTFenShiView extends JYFenShiView {

	@Override
	protected int getTotalPoints() {
		return 330;
	}
}
