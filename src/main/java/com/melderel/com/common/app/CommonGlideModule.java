package com.melderel.com.common.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块：Glide 的注解处理器据此在本包生成 GlideApp
 */
@GlideModule
public final class CommonGlideModule extends AppGlideModule {

    /**
     * 不再从 AndroidManifest 读取旧式的 GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
