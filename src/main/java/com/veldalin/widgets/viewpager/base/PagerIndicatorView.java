package com.veldalin.widgets.viewpager.base;

/**
 * SimpleViewPager.setIndicator accepts only implementations that are also View subclasses and
 * otherwise throws IllegalArgumentException.
 */
public interface PagerIndicatorView
{
    /**
     * 添加一个item
     */
    void addItem();

    /**
     * 被选中/状态切换为 <strong> {@code position}</strong> 位置的item
     *
     * @param position 下标
     */
    void check(int position);

    /**
     * 获取当前选中的位置的 <strong> {@code position}</strong>
     *
     * @return 下标
     */
    int getLastCheckItem();

    /**
     * 获取指示器的item个数
     *
     * @return item个数
     */
    int getItemCount();

    /**
     * 隐藏指示器
     */
    void hide();
}
