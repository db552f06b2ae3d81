package com.galderio.laiyintribe.model;

/**
 * desc:CollapsingToolbarLayout折叠状态枚举类
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED,       // 展开
    COLLAPSED,      // 折叠
    /**
     * Renaming a constant changes its name() value and breaks references to it.
     */
    INTERNEDIATE    // 中间
}
