package com.veldalin.business.data.forms.base;

/**
 * 需要生成{@code Entity}对象的接口.
 *
 * @param <T>
 *            {@code Entity}的类型
 */
public interface EntityForm<T> {
    /**
     * 创建entity对象实例
     * 
     * @return 返回T类型的Entity对象实例
     */
    T createEntityInstance();
}
